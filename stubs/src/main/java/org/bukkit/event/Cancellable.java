// Stand-in for the Bukkit 1.8.8 API (not the server's code).
package org.bukkit.event;

public interface Cancellable {
	boolean isCancelled();
	void setCancelled(boolean c);
}
