// Stand-in for the Bukkit 1.8.8 API (not the server's code): a block of the world.
package org.bukkit.block;

import org.bukkit.Material;

public interface Block {
	Material getType();
	BlockState getState();
}
