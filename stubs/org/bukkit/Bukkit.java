// Bukkit stand-in
package org.bukkit;

import java.util.Collection;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public class Bukkit {
	static Server server;
	public static Collection<Player> getOnlinePlayers() { return server.players.values(); }
	/**
	 * The holder is dropped here, unlike Bukkit, which keeps it.
	 */
	public static Inventory createInventory(Object holder, int size, String title) { return new Inventory(size, title); }
}
