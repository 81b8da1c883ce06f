// Stand-in for the Bukkit 1.8.8 API (not the server's code): in 1.8 an entity is also a command sender.
package org.bukkit.entity;

import org.bukkit.*;
import org.bukkit.command.CommandSender;
import org.bukkit.event.entity.EntityDamageEvent;

public interface Entity extends CommandSender {
	Location getLocation();
	World getWorld();
	boolean teleport(Location l);
	EntityDamageEvent getLastDamageCause();
}
