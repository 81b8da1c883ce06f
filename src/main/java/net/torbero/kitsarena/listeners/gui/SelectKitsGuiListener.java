/*
 * Runs the kit selector. The Kit-Selector lobby item opens the Select Kits menu for arena players.
 * A click on a kit's icon there replaces the player's inventory with that kit and records it as
 * the current kit both in the player data and in the plugin's currentkit map.
 */
package net.torbero.kitsarena.listeners.gui;

import net.torbero.kitsarena.KitsArena;
import net.torbero.kitsarena.gui.SelectKitsGui;
import net.torbero.kitsarena.kits.CustomKits;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;

/**
 * Opens the Select Kits menu from the kit selector, and gives the kit clicked in it.
 */
public class SelectKitsGuiListener implements Listener {

	KitsArena main;

	public SelectKitsGuiListener(KitsArena main) {
		this.main = main;
	}

	@EventHandler
	public void onInteract(PlayerInteractEvent e) {
		if (main.inKitsArena.contains(e.getPlayer()) && (e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK)
				&& main.settings.isLobbyItem(e.getItem(), "Kit-Selector")) {
			e.setCancelled(true);
			new SelectKitsGui(e.getPlayer());
		}
	}

	@EventHandler
	public void onClick(InventoryClickEvent e) {
		if (!e.getInventory().getName().equals("§cSelect Kits")) return;
		e.setCancelled(true);
		Player p = (Player) e.getWhoClicked();
		for (CustomKits kit : main.getAllCustomKits()) {
			// A click matches when the item is similar to the kit's configured icon, that is the
			// same type, name and lore, with the amount ignored. A click on an empty slot matches
			// no kit.
			if (kit.customIcon().isSimilar(e.getCurrentItem())) {
				p.closeInventory();
				// The lobby items make room for the kit's own.
				p.getInventory().clear();
				kit.giveKit(p);
				// Both records are set because the Patator listener reads the current kit from the
				// player data.
				main.getPlayer(p).setCurrentKits(kit.name());
				main.currentkit.put(p, kit.name());
				return;
			}
		}
	}
}
