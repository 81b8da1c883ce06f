package net.torbero.kitsarena.configuration;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import net.torbero.kitsarena.KitsArena;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * One Config per file name, each a YAML file in the plugin's data folder.
 */
public class FileManager {

	KitsArena main;
	private HashMap<String, Config> configs = new HashMap<String, Config>();

	public FileManager(KitsArena main) {
		this.main = main;
	}

	public Config getConfig(String name) {
		if (!configs.containsKey(name)) {
			configs.put(name, new Config(name));
		}
		return configs.get(name);
	}

	public Config reloadConfig(String name) {
		return getConfig(name).reload();
	}

	public Config saveConfig(String name) {
		return getConfig(name).save();
	}

	public class Config {

		private String name;
		private File file;
		private FileConfiguration config;

		public Config(String name) {
			this.name = name;
			this.file = new File(main.getDataFolder(), name);
		}

		/**
		 * Loads the file on first use.
		 */
		public FileConfiguration get() {
			if (config == null) {
				reload();
			}
			return config;
		}

		public Config set(String path, Object value) {
			get().set(path, value);
			return this;
		}

		public Config save() {
			try {
				file.getParentFile().mkdirs();
				get().save(file);
			} catch (IOException e) {
				e.printStackTrace();
			}
			return this;
		}

		/**
		 * Reads the file again and keeps the jar's file of the same name, if any, as its defaults.
		 */
		public Config reload() {
			config = YamlConfiguration.loadConfiguration(file);
			InputStream defaults = main.getResource(name);
			if (defaults != null) {
				config.setDefaults(YamlConfiguration.loadConfiguration(new InputStreamReader(defaults, StandardCharsets.UTF_8)));
			}
			return this;
		}

		/**
		 * With force, the defaults are written into the file when it is saved.
		 */
		public Config copyDefaults(boolean force) {
			get().options().copyDefaults(force);
			return this;
		}
	}
}
