// Bukkit stand-in
package org.bukkit;

public enum ChatColor {
	GOLD('6'), GRAY('7'), GREEN('a'), RED('c'), WHITE('f'), BOLD('l');
	final char code;
	ChatColor(char code) { this.code = code; }
	public String toString() { return "\u00a7" + code; }
	public static String translateAlternateColorCodes(char alt, String text) {
		// Upper-case codes stay untranslated here, unlike Bukkit.
		return text.replaceAll(alt + "([0-9a-fk-or])", "\u00a7$1");
	}
}
