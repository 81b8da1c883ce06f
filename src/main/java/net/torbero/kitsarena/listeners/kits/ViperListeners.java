/*
 * Gives the Viper kit a chance to poison on hit: when an arena player is damaged by a player whose
 * current kit is Viper, both are told and the victim is poisoned.
 */
package net.torbero.kitsarena.listeners.kits;

import java.util.Random;

import net.torbero.kitsarena.KitsArena;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class ViperListeners implements Listener {

	KitsArena main;

	public ViperListeners(KitsArena main) {
		this.main = main;
	}

	@EventHandler
	public void playerDamage(EntityDamageByEntityEvent e) {

		Entity et = e.getEntity(), damager = e.getDamager();

		if (main.inKitsArena.contains(et)) {

			if (damager instanceof Player && et instanceof Player) {

				Player entity = (Player) e.getEntity(), pdamager = (Player) e.getDamager();

				if ("Viper".equalsIgnoreCase(main.getAPI().getPlayer(pdamager).getCurrentKits())) {

					Random rd = new Random();

					// nextInt(100) yields 0 to 99, so the values 0 through 25 pass, a 26% chance
					// per hit.
					if (rd.nextInt(100) < 26) {

						damager.sendMessage("§cVous avez empoisonné §3" + et.getName());
						entity.sendMessage("§cVous avez été empoisonné par §3" + pdamager.getName());
						// 100 ticks is about five seconds, and amplifier 1 is Poison II.
						entity.addPotionEffect(new PotionEffect(PotionEffectType.POISON, 100, 1));

					}
				}
			}
		}
	}
}
