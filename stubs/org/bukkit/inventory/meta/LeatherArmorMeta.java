// Bukkit stand-in
package org.bukkit.inventory.meta;

import org.bukkit.Color;

public class LeatherArmorMeta extends ItemMeta {
	Color color;
	/**
	 * Null stays null, unlike Bukkit's default color.
	 */
	public void setColor(Color color) { this.color = color; }
	public String toString() { return super.toString() + " color " + color; }
}
