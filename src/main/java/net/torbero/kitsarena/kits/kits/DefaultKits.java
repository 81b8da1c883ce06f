/*
 * Default kit: a diamond sword and full iron armor, shown in menus as an iron sword named from the
 * kits config. Its built-in price is 0 and its slot() is 0, while customPrice reads
 * Kits.Default.price.
 */
package net.torbero.kitsarena.kits.kits;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.torbero.kitsarena.KitsArena;
import net.torbero.kitsarena.kits.CustomKits;
import net.torbero.kitsarena.utils.ItemUtils;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class DefaultKits extends CustomKits {

	@Override
	public String name() {
		return "Default";
	}

	@Override
	public String customname() {
		return KitsArena.getInstance().getKitsConfig().get().getString("Kits." + name() + ".name").replace("&", "§");
	}

	@Override
	public void giveKit(Player p) {
		// The sword goes into hotbar slot 0 and the armor straight into the armor slots, replacing
		// whatever was there.
		p.getInventory().setItem(0, new ItemStack(Material.DIAMOND_SWORD));
		p.getInventory().setHelmet(new ItemStack(Material.IRON_HELMET));
		p.getInventory().setChestplate(new ItemStack(Material.IRON_CHESTPLATE));
		p.getInventory().setLeggings(new ItemStack(Material.IRON_LEGGINGS));
		p.getInventory().setBoots(new ItemStack(Material.IRON_BOOTS));
	}

	@Override
	public ItemStack icon() {
		// The lore here is fixed, unlike customIcon, which builds its lore from the config.
		return ItemUtils.createItem(Material.IRON_SWORD, customname(), Arrays.asList("", "§3This is the default kit."));
	}

	@Override
	public int slot() {
		return 0;
	}
	
	@Override
	public int price() {
		return 0;
	}
	
	@Override
	public ItemStack customIcon() {
		List<String> lore = new ArrayList<>();
		// Lore lines come from Kits.Default.lore with & codes turned into §, and a missing list
		// gives empty lore.
		for(String str : KitsArena.getInstance().getKitsConfig().get().getStringList("Kits." + name() + ".lore")) {
		  lore.add(str.replace("&", "§"));
		}
		return ItemUtils.createItem(Material.IRON_SWORD, customname(), lore);
	}
	
	@Override
	public int customPrice() {
		return KitsArena.getInstance().getKitsConfig().get().getInt("Kits." + name() + ".price");
	}

}
