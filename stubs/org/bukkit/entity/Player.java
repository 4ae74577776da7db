// Bukkit stand-in
package org.bukkit.entity;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

public class Player extends Entity implements CommandSender {
	final String name;
	String listName;
	final Inventory inventory = new Inventory(36, "");
	Inventory open;
	public Player(String name) { this.name = name; }
	public String getPlayerListName() { return listName; }
	public void setPlayerListName(String name) { listName = name; }
	public Inventory getInventory() { return inventory; }
	public Inventory getEquipment() { return inventory; }
	/**
	 * Null when nothing is open; Bukkit returns a view.
	 */
	public Inventory getOpenInventory() { return open; }
	public void openInventory(Inventory inv) { System.out.println(name + " opens " + (open = inv)); }
	public void closeInventory() { open = null; System.out.println(name + " closes it"); }
	public void sendMessage(String message) { System.out.println("(to " + name + ") " + message); }
}
