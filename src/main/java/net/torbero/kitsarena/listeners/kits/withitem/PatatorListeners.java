/*
 * Handles the Patator's throw. A right-click with any slime ball by an arena player whose current
 * kit is Patator hurts the nearest player aimed at, then starts a 5-second cooldown kept in the
 * player data.
 */
package net.torbero.kitsarena.listeners.kits.withitem;

import net.torbero.kitsarena.KitsArena;
import net.torbero.kitsarena.player.PlayerData;
import net.torbero.kitsarena.utils.targeting.TargetInfo;
import net.torbero.kitsarena.utils.targeting.TargetUtils;

import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

/**
 * The Patator's slime ball throws a potato at the player aimed at, under a cooldown.
 */
public class PatatorListeners implements Listener {

	KitsArena main;

	public PatatorListeners(KitsArena main) {
		this.main = main;
	}

	@EventHandler
	public void onThrow(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		// The kit name is compared ignoring case, so Patator and patator both pass.
		if ((e.getAction() != Action.RIGHT_CLICK_AIR && e.getAction() != Action.RIGHT_CLICK_BLOCK) || e.getItem() == null
				|| e.getItem().getType() != Material.SLIME_BALL || !main.inKitsArena.contains(p)
				|| !"Patator".equalsIgnoreCase(main.getPlayer(p).getCurrentKits())) return;
		// Targets count when they are up to 15 blocks ahead and their head is within 1.4 blocks of
		// the line of sight. The thrower is excluded, and a clear line of sight is required.
		TargetInfo target = TargetUtils.getTargetInfoPlayer(p, 15, 1.4D, false, true);
		// A miss returns before the cooldown check, so it neither starts the cooldown nor prints
		// the wait message.
		if (target == null) return;
		PlayerData data = main.getPlayer(p);
		if (data.inCooldown()) {
			p.sendMessage(main.messageutils.kits_cooldown.replace("%seconds%", String.valueOf(data.getCooldown())));
			return;
		}
		// The potato hurts as the Patator player's own hit, so a kill is theirs.
		target.getPlayer().damage(4.0D, p);
		p.playSound(p.getLocation(), Sound.SHOOT_ARROW, 1.0F, 1.0F);
		// 4.0 damage takes a full-health target from 20 to 16, as the Patator test expects.
		data.setCooldown(5);
	}
}
