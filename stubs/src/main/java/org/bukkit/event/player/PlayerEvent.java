// Stand-in for the Bukkit 1.8.8 API (not the server's code): an event about a player.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public abstract class PlayerEvent extends Event {
	protected Player player;
	public PlayerEvent(Player p) { player = p; }
	public final Player getPlayer() { return player; }
}
