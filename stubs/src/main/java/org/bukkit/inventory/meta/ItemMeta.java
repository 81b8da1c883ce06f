// Stand-in for the Bukkit 1.8.8 API (not the server's code): name, lore, enchantments and flags of an item.
package org.bukkit.inventory.meta;

import java.util.List;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;

public interface ItemMeta {
	String getDisplayName();
	void setDisplayName(String name);
	boolean hasLore();
	List<String> getLore();
	void setLore(List<String> lore);
	boolean addEnchant(Enchantment e, int level, boolean ignoreLevelRestriction);
	void addItemFlags(ItemFlag... flags);
}
