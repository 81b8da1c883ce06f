// Stand-in for the Bukkit 1.8.8 API (not the server's code): name and version from plugin.yml.
package org.bukkit.plugin;

public final class PluginDescriptionFile {
	private final String name, version;
	public PluginDescriptionFile(String name, String version, String main) { this.name = name; this.version = version; }
	public String getName() { return name; }
	public String getVersion() { return version; }
}
