// Bukkit stand-in
package org.bukkit;

/**
 * Built with a public constructor here; Bukkit uses fromRGB.
 */
public record Color(int red, int green, int blue) {
}
