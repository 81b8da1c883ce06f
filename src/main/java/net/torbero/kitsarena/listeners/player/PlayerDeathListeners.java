/*
 * Handles deaths and commands for arena players. On a death in the arena, the drops and the
 * vanilla death message are removed, a broadcast is chosen by the cause or the killer, and the
 * killer is rewarded. Two ticks later a task forces the respawn and resets the victim to the arena
 * lobby state. Commands other than the plugin's own are blocked while a player is in the arena.
 */
package net.torbero.kitsarena.listeners.player;

import java.util.Arrays;
import java.util.List;
import java.util.Random;

import net.torbero.kitsarena.KitsArena;
import net.torbero.kitsarena.utils.MessageUtils;
import net.minecraft.server.v1_8_R3.PacketPlayInClientCommand;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public class PlayerDeathListeners implements Listener {

	KitsArena main;


	public PlayerDeathListeners(KitsArena main) {
		this.main = main;
	}

	@EventHandler
	public void ondeath(PlayerDeathEvent e) {
		final Player p = e.getEntity();
		if (main.inKitsArena.contains(p)) {
			// The reset runs two ticks after the death event; sending the respawn client command
			// packet into the player's own connection respawns them as if they had clicked
			// respawn.
			Bukkit.getScheduler().scheduleSyncDelayedTask(main, new Runnable() {
				@Override
				public void run() {
					((CraftPlayer) p).getHandle().playerConnection
							.a(new PacketPlayInClientCommand(PacketPlayInClientCommand.EnumClientCommand.PERFORM_RESPAWN));
					p.setMaxHealth(20);
					p.setHealth(20);
					main.settings.teleportPlayerToHisArena(p);
					main.getAPI().getPlayer(p).addDeaths(1);
					main.settings.giveLobbyItem(p);
					main.getAPI().getPlayer(p).setCooldown(0);
					// Both the currentkit entry and the stored kit name are cleared after each
					// death.
					main.currentkit.remove(p);
					main.getAPI().getPlayer(p).setCurrentKits(null);
				}
			}, 2);
			e.getDrops().clear();
			e.setDeathMessage(null);
			if (p.getKiller() == null) {

				// Without a killer, a message is broadcast only for an unknown cause or for lava,
				// fall or projectile damage; any other cause broadcasts nothing.
				if (p.getLastDamageCause() == null) {
					this.main.broadcast(this.main.messageutils.death_unknown.replace("%player%", p.getName()));
				} else {

					if (p.getLastDamageCause().getCause() == EntityDamageEvent.DamageCause.LAVA) {
						this.main.broadcast(this.main.messageutils.death_lava.replace("%player%", p.getName()));
					}
					if (p.getLastDamageCause().getCause() == EntityDamageEvent.DamageCause.FALL) {
						this.main.broadcast(this.main.messageutils.death_fall.replace("%player%", p.getName()));
					}
					if (p.getLastDamageCause().getCause() == EntityDamageEvent.DamageCause.PROJECTILE) {
						this.main.broadcast(this.main.messageutils.death_projectile.replace("%player%", p.getName()));
					}
				}
			} else if (this.main.inKitsArena.contains(p.getKiller())) {
				// Kills are counted and rewarded only when the killer is also in the arena.
				this.main.broadcast(this.main.messageutils.death_player.replace("%player%", p.getName()).replace("%killer%", p.getKiller().getName()));

				this.main.getAPI().getPlayer(p.getKiller()).addKills(1);

				// nextInt(15) gives 0 to 14, so each reward is 1 to 15; for example, a roll of 6
				// grants 7 coins.
				int coins = new Random().nextInt(15) + 1;
				int bloods = new Random().nextInt(15) + 1;

				this.main.getAPI().getPlayer(p.getKiller()).addCoins(coins);
				this.main.getAPI().getPlayer(p.getKiller()).addBloods(bloods);

				p.sendMessage(
						MessageUtils.getPrefix() + "You have been killed by §b"
								+ p.getKiller().getName());

				p.getKiller().sendMessage(
						MessageUtils.getPrefix() + "You killed §b"
								+ p.getName() + " §eyou won §b" + coins
								+ " §ecoins and earned §b" + bloods + " §cbloods !");

				p.getKiller().sendMessage(String.valueOf(this.main.getAPI().getPlayer(p).getCoins()));
				
				// Rankup is checked for both players after the kill and the rewards are recorded.
				this.main.getPlayer(p).checkIfRankup();
				this.main.getPlayer(p.getKiller()).checkIfRankup();
			}
			p.closeInventory();
		}
	}

	@EventHandler
	public void onCommandPreprocess(PlayerCommandPreprocessEvent e) {
		List<String> blacklisted = Arrays.asList("/ka", "/kitsarena");
		// Only the first word is compared, after lowercasing: "/KA join desert" becomes "/ka" and
		// is allowed, while "/spawn" is cancelled for arena players.
		String command = e.getMessage().split(" ")[0].toLowerCase();
		if ((this.main.inKitsArena.contains(e.getPlayer())) && (!blacklisted.contains(command))) {
			e.setCancelled(true);
			e.getPlayer().sendMessage(
					MessageUtils.getPrefix() + "You can use only the KitsArena commands !");
		}
	}
}
