/*
 * Patator kit: an iron sword, a slime ball and mixed leather and iron armor, shown as a slime
 * ball. customname, customIcon and customPrice read the kits config under Kits.Patator; customname
 * and customPrice repeat the inherited lookups.
 */
package net.torbero.kitsarena.kits.kits;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.torbero.kitsarena.KitsArena;
import net.torbero.kitsarena.kits.CustomKits;
import net.torbero.kitsarena.utils.ItemBuilder;
import net.torbero.kitsarena.utils.ItemUtils;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class PatatorKits extends CustomKits {

	@Override
	public String name() {
		return "Patator";
	}

	@Override
	public String customname() {
		return KitsArena.getInstance().getKitsConfig().get().getString("Kits." + name() + ".name").replace("&", "§");
	}
	
	@Override
	public void giveKit(Player p) {
		// The sword and slime ball use addItem, so they go to the first free slots rather than
		// fixed hotbar positions.
		p.getInventory().addItem(new ItemStack(Material.IRON_SWORD));
		p.getInventory().addItem(new ItemStack(Material.SLIME_BALL));
		p.getInventory().setHelmet(new ItemStack(Material.LEATHER_HELMET));
		p.getInventory().setChestplate(new ItemStack(Material.LEATHER_CHESTPLATE));
		p.getInventory().setLeggings(new ItemStack(Material.IRON_LEGGINGS));
		p.getInventory().setBoots(new ItemStack(Material.LEATHER_BOOTS));
	}

	@Override
	public int slot() {
		return 3;
	}
	
	@Override
	public ItemStack icon() {
		  // Built with ItemBuilder and fixed lore; only the name comes from the config.
		  return new ItemBuilder(Material.SLIME_BALL)
			    .name(customname())
			    .lore(Arrays.asList("", "§3You have a potato spear!")).build();
	}
	
	@Override
	public int price() {
		// Built-in price; the shop menu shows the configured customPrice() instead.
		return 1200;
	}
	
	@Override
	public ItemStack customIcon() {
		List<String> lore = new ArrayList<>();
		// Lore comes from the config with & turned into § codes, and customIcon builds the item
		// with ItemUtils rather than ItemBuilder.
		for(String str : KitsArena.getInstance().getKitsConfig().get().getStringList("Kits." + name() + ".lore")) {
		  lore.add(str.replace("&", "§"));
		}
		return ItemUtils.createItem(Material.SLIME_BALL, customname(), lore);
	}
	
	@Override
	public int customPrice() {
		return KitsArena.getInstance().getKitsConfig().get().getInt("Kits." + name() + ".price");
	}

}
