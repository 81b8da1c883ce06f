// Stand-in for the Bukkit 1.8.8 API (not the server's code).
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable {
	public synchronized BukkitTask runTaskLater(Plugin p, long delay) { return Bukkit.getScheduler().runTaskLater(p, this, delay); }
}
