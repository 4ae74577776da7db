/*
 * Holds one team's colour, display name and menu material, fixed at construction and only read
 * afterwards through the getters.
 */
package me.ZalmeLix.ChangeTeam;

import org.bukkit.Color;
import org.bukkit.Material;

public class Team {
	private Color color;
	private String name;
	private Material mat;

	public Team(Color color, String name, Material mat, Main plugin) {
		this.color = color;
		this.name = name;
		this.mat = mat;
	}

	public Color getColor() {
		return color;
	}

	public String getName() {
		return name;
	}

	public Material getMat() {
		return mat;
	}
}
