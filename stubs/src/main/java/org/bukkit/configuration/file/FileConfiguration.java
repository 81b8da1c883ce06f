// Stand-in for the Bukkit 1.8.8 API (not the server's code): wraps bspf's YamlConfiguration, adding 1.8's parents for null values.
package org.bukkit.configuration.file;

import java.io.*;
import java.util.List;
import org.bspfsystems.yamlconfiguration.configuration.ConfigurationSection;

public abstract class FileConfiguration {
	final org.bspfsystems.yamlconfiguration.file.YamlConfiguration y;
	FileConfiguration(org.bspfsystems.yamlconfiguration.file.YamlConfiguration y) { this.y = y; }
	// In 1.8 setting null on a dotted path still creates the missing parent section.
	private static void parents(ConfigurationSection s, String path, Object v) {
		int i = path.lastIndexOf('.');
		if (v == null && i > 0 && !s.isConfigurationSection(path.substring(0, i))) s.createSection(path.substring(0, i));
	}
	public void set(String path, Object v) { parents(y, path, v); y.set(path, v); }
	public void addDefault(String path, Object v) { y.addDefault(path, v); parents((ConfigurationSection) y.getDefaults(), path, v); }
	public void setDefaults(FileConfiguration d) { y.setDefaults(d.y); }
	/**
	 * The stub's options offer only copyDefaults and are built anew on each call; Bukkit's options
	 * also set the header and path separator.
	 */
	public FileConfigurationOptions options() { return new FileConfigurationOptions(this); }
	public boolean contains(String path) { return y.contains(path); }
	public boolean isSet(String path) { return y.isSet(path); }
	public int getInt(String path) { return y.getInt(path); }
	public boolean getBoolean(String path) { return y.getBoolean(path); }
	public String getString(String path) { return y.getString(path); }
	public List<String> getStringList(String path) { return y.getStringList(path); }
	public ConfigurationSection getConfigurationSection(String path) { return y.getConfigurationSection(path); }
	public void save(File f) throws IOException { y.save(f); }
}
