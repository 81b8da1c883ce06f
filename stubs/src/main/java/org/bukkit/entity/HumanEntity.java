// Stand-in for the Bukkit 1.8.8 API (not the server's code): inventories of a human.
package org.bukkit.entity;

import org.bukkit.inventory.*;

public interface HumanEntity extends LivingEntity, InventoryHolder {
	PlayerInventory getInventory();
	InventoryView openInventory(Inventory i);
	InventoryView getOpenInventory();
	void closeInventory();
}
