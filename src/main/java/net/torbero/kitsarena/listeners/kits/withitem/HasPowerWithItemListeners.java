/*
 * On any right-click, every registered kit that has a power item is checked, and each one whose
 * item is similar to the held item uses its power for the clicking player. Arena membership and
 * kit ownership are not checked here.
 */
package net.torbero.kitsarena.listeners.kits.withitem;

import net.torbero.kitsarena.KitsArena;
import net.torbero.kitsarena.kits.CustomKits;
import net.torbero.kitsarena.kits.HasPowerWithItem;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

/**
 * A right-click with the power item of a registered kit uses that kit's power.
 */
public class HasPowerWithItemListeners implements Listener {

	@EventHandler
	public void onInteract(PlayerInteractEvent e) {
		if (e.getAction() != Action.RIGHT_CLICK_AIR && e.getAction() != Action.RIGHT_CLICK_BLOCK) return;
		for (CustomKits kit : KitsArena.getInstance().getAllCustomKits()) {
			if (kit instanceof HasPowerWithItem && ((HasPowerWithItem) kit).getItem().isSimilar(e.getItem())) {
				((HasPowerWithItem) kit).onUse(e.getPlayer());
			}
		}
	}
}
