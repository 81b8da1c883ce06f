// Stand-in for the Bukkit 1.8.8 API (not the server's code).
package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

public interface BukkitScheduler {
	int scheduleSyncDelayedTask(Plugin p, Runnable r, long delay);
	BukkitTask runTaskLater(Plugin p, Runnable r, long delay);
}
