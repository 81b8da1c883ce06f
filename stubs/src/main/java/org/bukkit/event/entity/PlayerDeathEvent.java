// Stand-in for the Bukkit 1.8.8 API (not the server's code): a player dies.
package org.bukkit.event.entity;

import java.util.List;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.ItemStack;

public class PlayerDeathEvent extends Event {
	private final Player p;
	private final List<ItemStack> drops;
	private String message;
	/**
	 * The exp argument is dropped here; Bukkit keeps it as the dropped experience.
	 */
	public PlayerDeathEvent(Player p, List<ItemStack> drops, int exp, String message) { this.p = p; this.drops = drops; this.message = message; }
	public Player getEntity() { return p; }
	public List<ItemStack> getDrops() { return drops; }
	public String getDeathMessage() { return message; }
	public void setDeathMessage(String m) { message = m; }
}
