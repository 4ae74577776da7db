// Bukkit stand-in
package org.bukkit;

public record Location(int x, int y, int z) {
	/**
	 * Stone below y 64, else air; Bukkit reads the world.
	 */
	public Block getBlock() { return new Block(y < 64 ? Material.STONE : Material.AIR); }

	public record Block(Material type) {
		public Material getType() { return type; }
	}
}
