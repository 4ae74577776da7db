// Bukkit stand-in
package org.bukkit.entity;

import java.util.*;

import org.bukkit.Location;

public class Entity {
	final Set<String> tags = new HashSet<>();
	public Location location = new Location(0, 64, 0);
	public Set<String> getScoreboardTags() { return tags; }
	/**
	 * No 1024-tag limit here, unlike Bukkit.
	 */
	public boolean addScoreboardTag(String tag) { return tags.add(tag); }
	public boolean removeScoreboardTag(String tag) { return tags.remove(tag); }
	public Location getLocation() { return location; }
}
