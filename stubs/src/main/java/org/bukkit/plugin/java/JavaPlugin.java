// Stand-in for the Bukkit 1.8.8 API (not the server's code): a plugin the stand-in server loaded from plugin.yml.
package org.bukkit.plugin.java;

import java.io.*;
import org.bukkit.Bukkit;
import org.bukkit.command.PluginCommand;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.plugin.*;

/**
 * Takes its description and resource source from CraftServer.loading at construction; its data
 * folder is plugins/<name> under the server's directory.
 */
public abstract class JavaPlugin implements Plugin {
	private final Object[] loaded = CraftServer.loading;
	private final PluginDescriptionFile d = (PluginDescriptionFile) loaded[0];
	private final File folder = new File(Bukkit.getServer().dir, "plugins/" + d.getName());
	public void onLoad() {}
	public void onEnable() {}
	public void onDisable() {}
	public final String getName() { return d.getName(); }
	public final File getDataFolder() { return folder; }
	public final PluginDescriptionFile getDescription() { return d; }
	public PluginCommand getCommand(String name) { return Bukkit.getServer().getCommand(name, this); }
	public InputStream getResource(String name) { return CraftServer.open(loaded[1], name); }
}
