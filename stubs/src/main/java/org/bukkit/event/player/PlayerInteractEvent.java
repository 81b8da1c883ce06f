// Stand-in for the Bukkit 1.8.8 API (not the server's code): a click with the held item, in the air or on a block.
package org.bukkit.event.player;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.block.Action;
import org.bukkit.inventory.ItemStack;

public class PlayerInteractEvent extends PlayerEvent implements Cancellable {
	private final Action a;
	private final ItemStack item;
	private final Block b;
	private boolean c;
	public PlayerInteractEvent(Player p, Action a, ItemStack item, Block b) { super(p); this.a = a; this.item = item; this.b = b; }
	public Action getAction() { return a; }
	public ItemStack getItem() { return item; }
	public Block getClickedBlock() { return b; }
	public boolean isCancelled() { return c; }
	public void setCancelled(boolean c) { this.c = c; }
}
