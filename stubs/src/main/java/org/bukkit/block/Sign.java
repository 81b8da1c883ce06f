// Stand-in for the Bukkit 1.8.8 API (not the server's code): a sign's lines.
package org.bukkit.block;

public interface Sign extends BlockState { String getLine(int i); }
