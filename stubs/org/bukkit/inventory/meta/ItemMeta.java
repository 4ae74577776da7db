// Bukkit stand-in
package org.bukkit.inventory.meta;

import java.util.List;

public class ItemMeta implements Cloneable {
	String displayName;
	List<String> lore;
	public String getDisplayName() { return displayName; }
	public void setDisplayName(String name) { displayName = name; }
	public List<String> getLore() { return lore; }
	/**
	 * A null list throws here; Bukkit clears the lore.
	 */
	public void setLore(List<String> lore) { this.lore = List.copyOf(lore); }
	public ItemMeta clone() {
		try {
			return (ItemMeta) super.clone();
		}catch(CloneNotSupportedException e) {
			throw new AssertionError(e);
		}
	}
	public String toString() { return "name " + displayName + " lore " + lore; }
}
