// Stand-in for the Bukkit 1.8.8 API (not the server's code): only what the plugin calls on a player.
package org.bukkit.entity;

import org.bukkit.*;
import org.bukkit.command.CommandSender;

public interface Player extends HumanEntity, CommandSender {
	Player getPlayer();
	void updateInventory();
	void playSound(Location l, Sound s, float volume, float pitch);
}
