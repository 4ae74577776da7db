// Bukkit stand-in
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Event;

public class EntityDamageByBlockEvent extends Event {
	/**
	 * Keeps no damaging block, unlike Bukkit.
	 */
	public EntityDamageByBlockEvent(Entity entity) { super(entity); }
}
