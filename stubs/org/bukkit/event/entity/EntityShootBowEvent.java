// Bukkit stand-in
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Event;

public class EntityShootBowEvent extends Event {
	/**
	 * Cannot be replaced; Bukkit has setProjectile.
	 */
	final Entity projectile;
	public EntityShootBowEvent(Entity entity, Entity projectile) { super(entity); this.projectile = projectile; }
	public Entity getProjectile() { return projectile; }
}
