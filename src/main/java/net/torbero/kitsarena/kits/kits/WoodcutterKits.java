/*
 * Woodcutter kit: an iron axe, a potion and full iron armor, shown as an iron axe. It does not
 * override customPrice, so the inherited config lookup under Kits.Woodcutter.price is used.
 */
package net.torbero.kitsarena.kits.kits;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.torbero.kitsarena.KitsArena;
import net.torbero.kitsarena.kits.CustomKits;
import net.torbero.kitsarena.utils.ItemBuilder;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class WoodcutterKits extends CustomKits {

	@Override
	public String name() {
		return "Woodcutter";
	}
	
	@Override
	public String customname() {
		return KitsArena.getInstance().getKitsConfig().get().getString("Kits." + name() + ".name").replace("&", "§");
	}

	@Override
	public void giveKit(Player p) {
		p.getInventory().setItem(0, new ItemStack(Material.IRON_AXE));
		// The potion type comes from the data value passed to ItemBuilder; the axe and potion take
		// hotbar slots 0 and 1.
		p.getInventory().setItem(1, new ItemBuilder(Material.POTION).data(8201).build());
		p.getInventory().setHelmet(new ItemStack(Material.IRON_HELMET));
		p.getInventory().setChestplate(new ItemStack(Material.IRON_CHESTPLATE));
		p.getInventory().setLeggings(new ItemStack(Material.IRON_LEGGINGS));
		p.getInventory().setBoots(new ItemStack(Material.IRON_BOOTS));
	}

	@Override
	public int slot() {
		return 6;
	}
	
	@Override
	public ItemStack icon() {
		// The name and lore here are fixed strings, not read from the config, unlike customIcon.
		return new ItemBuilder(Material.IRON_AXE)
	    .name("§eWoodcutter")
	    .lore(Arrays.asList("", "§eYou are equipped with",
	                        "§ean iron axe and",
	                        "§ea Potion of Strength")).build();
	}
	
	@Override
	public ItemStack customIcon() {
		// Sets the name and lore on the meta, then writes it back with setItemMeta, since changes
		// to the meta don't reach the item until then.
		ItemStack item = new ItemStack(Material.IRON_AXE);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(customname());
		List<String> lore = new ArrayList<>();
		for(String str : KitsArena.getInstance().getKitsConfig().get().getStringList("Kits." + name() + ".lore")) {
		  lore.add(str.replace("&", "§"));
		}
		meta.setLore(lore);
		item.setItemMeta(meta);
		return item;
	}
	
	
	@Override
	public int price() {
		return 600;
	}

	

}
