// Bukkit stand-in
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Event;

public class EntityDamageByEntityEvent extends Event {
	final Entity damager;
	/**
	 * Lacks Bukkit's damage cause and amount.
	 */
	public EntityDamageByEntityEvent(Entity entity, Entity damager) { super(entity); this.damager = damager; }
	public Entity getDamager() { return damager; }
}
