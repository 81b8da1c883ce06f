// Stand-in for the Bukkit 1.8.8 API (not the server's code).
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

public class PlayerPickupItemEvent extends PlayerEvent implements Cancellable {
	private boolean c;
	public PlayerPickupItemEvent(Player p) { super(p); }
	public boolean isCancelled() { return c; }
	public void setCancelled(boolean c) { this.c = c; }
}
