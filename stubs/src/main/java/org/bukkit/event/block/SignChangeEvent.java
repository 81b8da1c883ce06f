// Stand-in for the Bukkit 1.8.8 API (not the server's code): a player writes a sign's lines.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.*;

public class SignChangeEvent extends Event implements Cancellable {
	private final Player p;
	private final String[] lines;
	private boolean c;
	public SignChangeEvent(Block b, Player p, String[] lines) { this.p = p; this.lines = lines; }
	public Player getPlayer() { return p; }
	public String getLine(int i) { return lines[i]; }
	public void setLine(int i, String s) { lines[i] = s; }
	public boolean isCancelled() { return c; }
	public void setCancelled(boolean c) { this.c = c; }
}
