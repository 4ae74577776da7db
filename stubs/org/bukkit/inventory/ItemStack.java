// Bukkit stand-in
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.*;

// the meta goes in and out as copies, so stacks can share it
public class ItemStack {
	Material type;
	ItemMeta meta;
	public ItemStack(Material type) { this.type = type; }
	public Material getType() { return type; }
	public void setType(Material type) { this.type = type; }
	public ItemMeta getItemMeta() {
		if(meta != null) return meta.clone();
		// Air gets a meta here, where Bukkit returns null.
		return type == Material.COMPASS ? new CompassMeta() : type.name().startsWith("LEATHER_") ? new LeatherArmorMeta() : new ItemMeta();
	}
	public void setItemMeta(ItemMeta meta) { this.meta = meta.clone(); }
	public ItemStack clone() { ItemStack copy = new ItemStack(type); copy.meta = meta; return copy; }
	public String toString() { return type + (meta == null ? "" : " " + meta); }
}
