// Bukkit stand-in
package org.bukkit;

public enum Material {
	AIR, STONE, WATER, BARRIER, COMPASS, BLUE_CONCRETE, RED_CONCRETE, LEATHER_HELMET, LEATHER_CHESTPLATE, LEATHER_LEGGINGS, LEATHER_BOOTS;

	// knows no legacy names
	public static Material getMaterial(String name, boolean legacy) {
		// Legacy lookups give null, unlike Bukkit.
		for(Material m : values()) if(!legacy && m.name().equals(name)) return m;
		return null;
	}
}
