// Stand-in for the Bukkit 1.8.8 API (not the server's code): a click on a slot of the open (top) inventory.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.*;
import org.bukkit.inventory.*;

public class InventoryClickEvent extends Event implements Cancellable {
	private final InventoryView v;
	private final int slot;
	private boolean c;
	public InventoryClickEvent(InventoryView v, int slot) { this.v = v; this.slot = slot; }
	public HumanEntity getWhoClicked() { return v.getPlayer(); }
	public Inventory getInventory() { return v.getTopInventory(); }
	public ItemStack getCurrentItem() { return v.getTopInventory().getItem(slot); }
	public boolean isCancelled() { return c; }
	public void setCancelled(boolean c) { this.c = c; }
}
