// Stand-in for the Bukkit 1.8.8 API (not the server's code): 36 slots and four armour slots.
package org.bukkit.inventory;

public interface PlayerInventory extends Inventory {
	ItemStack[] getArmorContents();
	void setArmorContents(ItemStack[] items);
	ItemStack getHelmet();
	void setHelmet(ItemStack s);
	void setChestplate(ItemStack s);
	void setLeggings(ItemStack s);
	void setBoots(ItemStack s);
}
