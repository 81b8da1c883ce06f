/*
 * Runs the kit shop. A right-click with the Buy-Kits lobby item by an arena player opens the shop
 * menu. A click inside that menu, recognised by its title, either switches to the selector through
 * the anvil or buys the kit whose configured name equals the clicked item's name. A purchase takes
 * the configured price from the player's coins, records the kit, and writes both coins and kit
 * list to the players file at once.
 */
package net.torbero.kitsarena.listeners.gui;

import net.torbero.kitsarena.KitsArena;
import net.torbero.kitsarena.gui.BuyKitsGui;
import net.torbero.kitsarena.gui.SelectKitsGui;
import net.torbero.kitsarena.kits.CustomKits;
import net.torbero.kitsarena.player.PlayerData;
import net.torbero.kitsarena.utils.MessageUtils;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

/**
 * Opens the Buy Kits menu from the shop item, and sells the kit clicked in it.
 */
public class BuyKitsGuiListener implements Listener {

	KitsArena main;

	public BuyKitsGuiListener(KitsArena main) {
		this.main = main;
	}

	@EventHandler
	public void onInteract(PlayerInteractEvent e) {
		if (main.inKitsArena.contains(e.getPlayer()) && (e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK)
				&& main.settings.isLobbyItem(e.getItem(), "Buy-Kits")) {
			e.setCancelled(true);
			new BuyKitsGui(e.getPlayer());
		}
	}

	@EventHandler
	public void onClick(InventoryClickEvent e) {
		// The menu is recognised only by this title, so it must match the title the shop menu is
		// created with. Every click in it is cancelled so that no item can be taken out.
		if (!e.getInventory().getName().equals("§3Buy Kits")) return;
		e.setCancelled(true);
		Player p = (Player) e.getWhoClicked();
		ItemStack it = e.getCurrentItem();
		if (it == null || !it.hasItemMeta()) return;
		// The anvil button leaves the shop for the Select Kits menu instead of buying anything.
		if (it.getType() == Material.ANVIL) {
			new SelectKitsGui(p);
			return;
		}
		PlayerData data = main.getPlayer(p);
		// Kits the player already owns are skipped, so clicking one does nothing.
		for (CustomKits kit : main.getAllCustomKits()) {
			// The shop's icon carries the price in its lore, so the kit is found by its name.
			if (kit.customname().equals(it.getItemMeta().getDisplayName()) && !data.hasKits(kit.name())) {
				p.closeInventory();
				// Coins are checked against the configured price. For example, 1000 coins buying a
				// kit priced at 350 leave 650, as the shop test expects.
				if (data.getCoins() < kit.customPrice()) {
					p.sendMessage(MessageUtils.getPrefix() + "§cYou do not have enough coins to buy " + kit.customname() + " §c!");
					return;
				}
				data.removeCoins(kit.customPrice());
				data.addKits(kit.name());
				// Coins and kits are saved together right after the change, so players.yml agrees
				// with the in-memory data.
				main.getPlayersConfig().set("Players." + p.getName() + ".coins", data.getCoins()).set("Players." + p.getName() + ".kits", data.getKits()).save();
				p.sendMessage(MessageUtils.getPrefix() + "You have bought the kit " + kit.customname() + " §efor §b" + kit.customPrice() + " §ecoins !");
				return;
			}
		}
	}
}
