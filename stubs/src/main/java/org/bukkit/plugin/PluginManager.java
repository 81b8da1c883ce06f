// Stand-in for the Bukkit 1.8.8 API (not the server's code).
package org.bukkit.plugin;

import org.bukkit.event.*;

public interface PluginManager {
	void registerEvents(Listener l, Plugin p);
	void callEvent(Event e);
}
