/*
 * Builds a plain item with a display name and lore in one call, through ItemBuilder.
 */
package net.torbero.kitsarena.utils;

import java.util.List;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class ItemUtils {

	public static ItemStack createItem(Material material, String name, List<String> lore) {
		return new ItemBuilder(material).name(name).lore(lore).build();
	}
}
