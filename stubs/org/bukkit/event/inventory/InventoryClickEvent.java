// Bukkit stand-in
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.*;

public class InventoryClickEvent extends Event {
	final int slot;
	public InventoryClickEvent(Player who, int slot) { super(who); this.slot = slot; }
	/**
	 * Null when nothing is open, unlike Bukkit.
	 */
	public Inventory getInventory() { return getPlayer().getOpenInventory(); }
	public ItemStack getCurrentItem() { return getInventory().getItem(slot); }
	public Player getWhoClicked() { return getPlayer(); }
	public int getSlot() { return slot; }
}
