/*
 * Kits whose power is used through an item: getItem supplies the item, and onUse runs the power.
 */
package net.torbero.kitsarena.kits;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public interface HasPowerWithItem {

	public ItemStack getItem();
	
	public void onUse(Player p);
	
}
