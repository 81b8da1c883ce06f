// Stand-in for the Bukkit 1.8.8 API (not the server's code): the inventory a player looks at.
package org.bukkit.inventory;

import org.bukkit.entity.HumanEntity;

public class InventoryView {
	private final Inventory top;
	private final HumanEntity p;
	public InventoryView(Inventory top, HumanEntity p) { this.top = top; this.p = p; }
	public Inventory getTopInventory() { return top; }
	public HumanEntity getPlayer() { return p; }
}
