// Stand-in for the Bukkit 1.8.8 API (not the server's code): a snapshot of a block.
package org.bukkit.block;

public interface BlockState {}
