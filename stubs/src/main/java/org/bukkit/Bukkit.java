// Stand-in for the Bukkit 1.8.8 API (not the server's code): the static gate to the stand-in server.
package org.bukkit;

import java.util.Collection;
import org.bukkit.command.*;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.craftbukkit.v1_8_R3.inventory.CraftInventory;
import org.bukkit.entity.Player;
import org.bukkit.inventory.*;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {
	private static CraftServer s;
	private Bukkit() {}
	public static CraftServer getServer() { return s; }
	public static void setServer(CraftServer c) { s = c; }
	public static PluginManager getPluginManager() { return s; }
	public static BukkitScheduler getScheduler() { return s; }
	/**
	 * Only a whole name matches here, in any case; Bukkit's getPlayer also accepts the start of an
	 * online player's name.
	 */
	public static Player getPlayer(String n) { return s.getPlayer(n); }
	public static Collection<? extends Player> getOnlinePlayers() { return s.getOnlinePlayers(); }
	public static World getWorld(String n) { return s.getWorld(n); }
	public static ConsoleCommandSender getConsoleSender() { return s.console; }
	public static Inventory createInventory(InventoryHolder h, int size, String title) { return new CraftInventory(h, size, title); }
	public static boolean dispatchCommand(CommandSender c, String line) { return s.dispatchCommand(c, line); }
}
