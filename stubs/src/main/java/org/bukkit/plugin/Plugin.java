// Stand-in for the Bukkit 1.8.8 API (not the server's code).
package org.bukkit.plugin;

public interface Plugin {
	void onLoad();
	void onEnable();
	void onDisable();
}
