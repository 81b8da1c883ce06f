// Stand-in for the Bukkit 1.8.8 API (not the server's code).
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerJoinEvent extends PlayerEvent { public PlayerJoinEvent(Player p) { super(p); } }
