/*
 * Opens a 54-slot menu showing the icon of each kit the player already owns, the counterpart of
 * the shop menu's unowned-kit listing; the constructor clears, fills and opens it in one step.
 */
package net.torbero.kitsarena.gui;

import net.torbero.kitsarena.KitsArena;
import net.torbero.kitsarena.kits.CustomKits;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class SelectKitsGui {

	public SelectKitsGui(Player p) {
		
		  Inventory inv = Bukkit.createInventory(null, 6*9, "§cSelect Kits");
		  clearInventory(inv);
		
		  for(CustomKits kits : KitsArena.getInstance().getAllCustomKits()) {
			  if(KitsArena.getInstance().getAPI().getPlayer(p).hasKits(kits.name())) {
				  // Icons land in the first free slots, in kit iteration order.
				  inv.addItem(kits.customIcon());
			  }
		  }
		  
		  p.openInventory(inv);
		  
	}
	
	private void clearInventory(Inventory inv) {
		for(int x = 0; x < 6*9 - 1; x++) {
			inv.setItem(x, new ItemStack(Material.AIR));
		}
		
	}
	
}
