// Stand-in for the Bukkit 1.8.8 API (not the server's code): YAML files read and written by bspf's yamlconfiguration.
package org.bukkit.configuration.file;

import java.io.*;

public class YamlConfiguration extends FileConfiguration {
	private YamlConfiguration(org.bspfsystems.yamlconfiguration.file.YamlConfiguration y) { super(y); }
	public static YamlConfiguration loadConfiguration(File f) { return new YamlConfiguration(f.isFile() ? org.bspfsystems.yamlconfiguration.file.YamlConfiguration.loadConfiguration(f) : new org.bspfsystems.yamlconfiguration.file.YamlConfiguration()); }
	public static YamlConfiguration loadConfiguration(Reader r) { return new YamlConfiguration(org.bspfsystems.yamlconfiguration.file.YamlConfiguration.loadConfiguration(r)); }
}
