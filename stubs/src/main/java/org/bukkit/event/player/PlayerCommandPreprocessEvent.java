// Stand-in for the Bukkit 1.8.8 API (not the server's code): a typed command, before it runs.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

public class PlayerCommandPreprocessEvent extends PlayerEvent implements Cancellable {
	private final String message;
	private boolean c;
	public PlayerCommandPreprocessEvent(Player p, String message) { super(p); this.message = message; }
	public String getMessage() { return message; }
	public boolean isCancelled() { return c; }
	public void setCancelled(boolean c) { this.c = c; }
}
