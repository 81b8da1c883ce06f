/*
 * Base type for kits: subclasses supply the name key, items, slot and a built-in price, while
 * customname and customPrice read overrides from the kits config.
 */
package net.torbero.kitsarena.kits;

import net.torbero.kitsarena.KitsArena;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public abstract class CustomKits {

	public abstract String name();
	
	public String customname() {
		// For the name Archer this reads Kits.Archer.name, and & colour codes become § codes.
		return KitsArena.getInstance().getKitsConfig().get().getString("Kits." + name() + ".name").replace("&", "§");
	}
	
	public abstract void giveKit(Player p);
	public abstract int slot();
	public abstract ItemStack icon();
	public abstract ItemStack customIcon();
	
	public abstract int price();
	public int customPrice() {
		// getInt yields 0 when the key is missing.
		return KitsArena.getInstance().getKitsConfig().get().getInt("Kits." + name() + ".price");
	}
	
}
