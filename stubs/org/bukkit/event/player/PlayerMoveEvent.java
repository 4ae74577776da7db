// Bukkit stand-in
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class PlayerMoveEvent extends Event {
	/**
	 * Carries no from or to location.
	 */
	public PlayerMoveEvent(Player player) { super(player); }
}
