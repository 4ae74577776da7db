// Bukkit stand-in
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.*;
import java.util.*;

import org.bukkit.*;
import org.bukkit.command.*;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin {
	public Server server;
	public File dataFolder;
	FileConfiguration config;
	public Server getServer() { return server; }
	public void onEnable() {}
	public void onDisable() {}
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) { return false; }

	public FileConfiguration getConfig() {
		// Reads only this one file with no jar defaults behind it, unlike Bukkit, which fills
		// missing keys from the jar's config.yml.
		if(config == null) config = new FileConfiguration("", new Yaml().load(new String(read(false))));
		return config;
	}

	public void saveDefaultConfig() {
		read(true);
	}

	// the data folder's config.yml, else the jar's, which save copies there
	byte[] read(boolean save) {
		Path file = dataFolder.toPath().resolve("config.yml");
		try {
			if(Files.exists(file)) return Files.readAllBytes(file);
			byte[] bytes = getClass().getResourceAsStream("/config.yml").readAllBytes();
			if(save) Files.write(Files.createDirectories(dataFolder.toPath()).resolve("config.yml"), bytes);
			return bytes;
		}catch(IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public static class FileConfiguration {
		final Map<String, Object> values = new HashMap<>();

		// keeps each value under its path, such as Teams.0.color
		FileConfiguration(String prefix, Map<?, ?> map) {
			map.forEach((key, value) -> {
				values.put(prefix + key, value);
				if(value instanceof Map<?, ?> m) values.putAll(new FileConfiguration(prefix + key + ".", m).values);
			});
		}

		public FileConfiguration options() { return this; }
		// nothing saves the config back
		public FileConfiguration copyDefaults(boolean copy) { return this; }
		public boolean contains(String path) { return values.containsKey(path); }
		public boolean getBoolean(String path) { return Boolean.TRUE.equals(values.get(path)); }
		public int getInt(String path) { return values.get(path) instanceof Number n ? n.intValue() : 0; }
		public String getString(String path) { return Objects.toString(values.get(path), null); }

		public Color getColor(String path) {
			if(!(values.get(path) instanceof Map<?, ?> m) || !"Color".equals(m.get("=="))) return null;
			return new Color((Integer) m.get("RED"), (Integer) m.get("GREEN"), (Integer) m.get("BLUE"));
		}
	}
}
