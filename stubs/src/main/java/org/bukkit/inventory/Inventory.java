// Stand-in for the Bukkit 1.8.8 API (not the server's code): only what the plugin calls on an inventory.
package org.bukkit.inventory;

import java.util.HashMap;
import org.bukkit.Material;

public interface Inventory {
	int getSize();
	String getName();
	ItemStack getItem(int i);
	void setItem(int i, ItemStack s);
	HashMap<Integer, ItemStack> addItem(ItemStack... items);
	ItemStack[] getContents();
	void setContents(ItemStack[] items);
	void clear();
	boolean contains(Material m);
	HashMap<Integer, ? extends ItemStack> all(Material m);
}
