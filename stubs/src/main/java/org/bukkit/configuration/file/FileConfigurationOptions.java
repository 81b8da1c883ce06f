// Stand-in for the Bukkit 1.8.8 API (not the server's code): hands copyDefaults on to bspf's options.
package org.bukkit.configuration.file;

public class FileConfigurationOptions {
	private final FileConfiguration c;
	FileConfigurationOptions(FileConfiguration c) { this.c = c; }
	public FileConfigurationOptions copyDefaults(boolean b) { c.y.getOptions().setCopyDefaults(b); return this; }
}
