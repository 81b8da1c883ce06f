/*
 * Defines the Viper kit with a fixed loadout and a built-in icon and price, plus a second name,
 * lore and price read from the kits config under Kits.Viper. The shop matches clicks against
 * customname and charges customPrice, and the selector matches customIcon, so these three must
 * agree with the YAML keys.
 */
package net.torbero.kitsarena.kits.kits;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.torbero.kitsarena.KitsArena;
import net.torbero.kitsarena.kits.CustomKits;
import net.torbero.kitsarena.kits.HasPower;
import net.torbero.kitsarena.utils.ItemUtils;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * Iron sword and chainmail armour, with a default price of 800. Its power, poisoning hits, is
 * applied by ViperListeners.
 */
public class ViperKits extends CustomKits implements HasPower {

	@Override
	public String name() {
		return "Viper";
	}

	@Override
	public String customname() {
		// Reads Kits.Viper.name and turns each & into §, so a configured &c becomes the colour
		// code §c.
		return KitsArena.getInstance().getKitsConfig().get().getString("Kits." + name() + ".name").replace("&", "§");
	}

	@Override
	public void giveKit(Player p) {
		// Nothing here clears the inventory, so the sword lands in the first hotbar slot and the
		// armour in the armour slots over whatever is there.
		p.getInventory().setItem(0, new ItemStack(Material.IRON_SWORD));
		p.getInventory().setHelmet(new ItemStack(Material.CHAINMAIL_HELMET));
		p.getInventory().setChestplate(new ItemStack(Material.CHAINMAIL_CHESTPLATE));
		p.getInventory().setLeggings(new ItemStack(Material.CHAINMAIL_LEGGINGS));
		p.getInventory().setBoots(new ItemStack(Material.CHAINMAIL_BOOTS));
	}

	@Override
	public int slot() {
		return 2;
	}

	@Override
	public ItemStack icon() {
		return ItemUtils.createItem(Material.SPIDER_EYE, customname(), Arrays.asList("", "§3Your hits can poison ", "§3your enemies."));
	}

	@Override
	public int price() {
		return 800;
	}

	@Override
	public ItemStack customIcon() {
		List<String> lore = new ArrayList<>();
		// Each configured lore line has its & codes turned into §. A missing list gives an icon
		// with empty lore.
		for(String str : KitsArena.getInstance().getKitsConfig().get().getStringList("Kits." + name() + ".lore")) {
		  lore.add(str.replace("&", "§"));
		}
		return ItemUtils.createItem(Material.SPIDER_EYE, customname(), lore);
	}

	@Override
	public int customPrice() {
		// getInt gives 0 when Kits.Viper.price is absent, so the shop would then charge 0.
		return KitsArena.getInstance().getKitsConfig().get().getInt("Kits." + name() + ".price");
	}

}
