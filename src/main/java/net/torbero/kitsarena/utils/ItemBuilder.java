package net.torbero.kitsarena.utils;

import java.util.List;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Builds an item step by step: name, lore, enchantments and data value.
 */
public class ItemBuilder {

	private ItemStack item;
	private ItemMeta meta;

	public ItemBuilder(Material material) {
		item = new ItemStack(material);
		meta = item.getItemMeta();
	}

	/**
	 * Takes a 1.8 numeric item id, as the lobby items of config.yml are written.
	 */
	@SuppressWarnings("deprecation")
	public ItemBuilder(int id) {
		this(Material.getMaterial(id));
	}

	public ItemBuilder name(String name) {
		meta.setDisplayName(name);
		return this;
	}

	public ItemBuilder lore(List<String> lore) {
		meta.setLore(lore);
		return this;
	}

	public ItemBuilder enchant(Enchantment enchantment, int level) {
		meta.addEnchant(enchantment, level, true);
		return this;
	}

	public ItemBuilder data(int data) {
		item.setDurability((short) data);
		return this;
	}

	public ItemStack build() {
		item.setItemMeta(meta);
		return item;
	}
}
