// Bukkit stand-in
package org.bukkit.event;

import org.bukkit.entity.*;

public class Event {
	final Entity entity;
	boolean cancelled;
	public Event(Entity entity) { this.entity = entity; }
	public Entity getEntity() { return entity; }
	/**
	 * Any non-player counts as an arrow here, unlike Bukkit.
	 */
	public EntityType getEntityType() { return entity instanceof Player ? EntityType.PLAYER : EntityType.ARROW; }
	public Player getPlayer() { return (Player) entity; }
	public boolean isCancelled() { return cancelled; }
	public void setCancelled(boolean cancel) { cancelled = cancel; }
}
