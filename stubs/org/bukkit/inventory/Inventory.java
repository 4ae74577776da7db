// Bukkit stand-in
package org.bukkit.inventory;

import java.util.Arrays;

import org.bukkit.Material;

// keeps copies, as a server does
public class Inventory {
	final String title;
	final ItemStack[] items;
	ItemStack[] armor = new ItemStack[4];
	public Inventory(int size, String title) { items = new ItemStack[size]; this.title = title; }
	public String getTitle() { return title; }
	public ItemStack getItem(int slot) { return items[slot]; }
	public void setItem(int slot, ItemStack item) { items[slot] = item.clone(); }
	/**
	 * Takes the first empty slot without stacking and fails when full, unlike Bukkit, which merges
	 * stacks and returns leftovers.
	 */
	public void addItem(ItemStack item) { setItem(Arrays.asList(items).indexOf(null), item); }
	public boolean contains(Material type) { return first(type) >= 0; }
	public int first(Material type) {
		for(int i = 0;i<items.length;i++) if(items[i] != null && items[i].getType() == type) return i;
		return -1;
	}
	public ItemStack[] getArmorContents() { return armor; }
	public void setArmorContents(ItemStack[] armor) { this.armor = armor; }
	public String toString() {
		String s = title;
		for(int i = 0;i<items.length;i++) if(items[i] != null) s += "\n  slot " + i + ": " + items[i];
		return s;
	}
}
