// Stand-in for the Bukkit 1.8.8 API (not the server's code): only what the plugin calls on a world.
package org.bukkit;

import org.bukkit.block.Block;

public interface World {
	String getName();
	Location getSpawnLocation();
	Block getBlockAt(int x, int y, int z);
}
