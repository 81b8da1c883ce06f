/*
 * Builds and opens a 54-slot shop menu listing each kit the player does not yet own, with the
 * configured price added to each icon's lore, plus an options anvil in the bottom-right slot (8 +
 * 5*9 = 53). The constructor does all the work: it clears the inventory, fills it, then opens it.
 */
package net.torbero.kitsarena.gui;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.torbero.kitsarena.KitsArena;
import net.torbero.kitsarena.kits.CustomKits;
import net.torbero.kitsarena.utils.ItemBuilder;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class BuyKitsGui {

	
	public BuyKitsGui(Player p) {
		
		  Inventory inv = Bukkit.createInventory(null, 6*9, "§3Buy Kits");
		  clearInventory(inv);
		
		  for(CustomKits custom : KitsArena.getInstance().getAllCustomKits()) {
			  // Owned kits are skipped, and ownership is checked by the kit's name() key.
			  if(!KitsArena.getInstance().getAPI().getPlayer(p).hasKits(custom.name())) {
				  ItemStack it = custom.customIcon();
				  ItemMeta meta = it.getItemMeta();
				  // Both branches append a blank separator and then the price from customPrice(),
				  // which is the config value, not price().
				  if(meta.hasLore()) {
					  List<String> lore = meta.getLore();
					  lore.add(" ");
					  lore.add("§3Price: §b" + custom.customPrice() + " §3coins");
					  meta.setLore(lore);
				  } else {
					  List<String> lore = new ArrayList<>();
					  lore.add(" ");
					  lore.add("§3Price: §b" + custom.customPrice() + " §3coins");
					  meta.setLore(lore);
				  }
				  it.setItemMeta(meta);
				  // addItem fills the first empty slot, so icons are packed from the top-left in
				  // the order the kits are iterated.
				  inv.addItem(it);
			  }
		  }

		  // anvil for options
		  inv.setItem(8 + (5 * 9), new ItemBuilder(Material.ANVIL)
					.name("§cOptions")
					.lore(Arrays.asList("§7§oDisplays the kits you have already purchased.")).build());
		  p.openInventory(inv);
		
	}
	
	private void clearInventory(Inventory inv) {
		for(int x = 0; x < 6*9 - 1; x++) {
			inv.setItem(x, new ItemStack(Material.AIR));
		}
		
	}
	
}
