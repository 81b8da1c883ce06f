package net.torbero.kitsarena.kits.kits;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.torbero.kitsarena.KitsArena;
import net.torbero.kitsarena.kits.CustomKits;
import net.torbero.kitsarena.utils.ItemBuilder;
import net.torbero.kitsarena.utils.ItemUtils;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class ArcherKits extends CustomKits {

	@Override
	public String name() {
		return "Archer";
	}

	@Override
	public void giveKit(Player p) {
		// The sword and bow take fixed hotbar slots 0 and 1, while the arrows go through addItem
		// into the first free slot, stacking with arrows already held.
		p.getInventory().setItem(0, new ItemStack(Material.WOOD_SWORD));
		p.getInventory().setItem(1, new ItemBuilder(Material.BOW).enchant(Enchantment.ARROW_DAMAGE, 1).build());
		p.getInventory().addItem(new ItemStack(Material.ARROW, 32));
		p.getInventory().setHelmet(new ItemStack(Material.LEATHER_HELMET));
		p.getInventory().setChestplate(new ItemStack(Material.LEATHER_CHESTPLATE));
		p.getInventory().setLeggings(new ItemStack(Material.LEATHER_LEGGINGS));
		p.getInventory().setBoots(new ItemStack(Material.LEATHER_BOOTS));
	}

	@Override
	public ItemStack icon() {
		return ItemUtils.createItem(Material.BOW, customname(), Arrays.asList(" ", "§3You are equipped with ", "§3a bow and a wooden sword."));
	}

	@Override
	public int slot() {
		return 1;
	}
	
	@Override
	public int price() {
		// Built-in price; the shop menu shows customPrice() from the config instead.
		return 350;
	}
	
	@Override
	public String customname() {
		return KitsArena.getInstance().getKitsConfig().get().getString("Kits." + name() + ".name").replace("&", "§");
	}
	
	@Override
	public ItemStack customIcon() {
		List<String> lore = new ArrayList<>();
		// Each configured lore line has & converted to § colour codes, and a missing list gives
		// empty lore.
		for(String str : KitsArena.getInstance().getKitsConfig().get().getStringList("Kits." + name() + ".lore")) {
		  lore.add(str.replace("&", "§"));
		}
		
		return ItemUtils.createItem(Material.BOW, customname(), lore);
	}
	
	@Override
	public int customPrice() {
		return KitsArena.getInstance().getKitsConfig().get().getInt("Kits." + name() + ".price");
	}

}
