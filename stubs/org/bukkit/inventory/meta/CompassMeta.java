// Bukkit stand-in
package org.bukkit.inventory.meta;

import org.bukkit.Location;

public class CompassMeta extends ItemMeta {
	Location lodestone;
	public void setLodestone(Location lodestone) { this.lodestone = lodestone; }
	public String toString() { return super.toString() + " lodestone " + lodestone; }
}
