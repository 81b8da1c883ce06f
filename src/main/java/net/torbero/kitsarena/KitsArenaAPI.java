/*
 * Gives outside callers the plugin's player account, settings and per-player data by forwarding to
 * the KitsArena it was constructed with.
 */
package net.torbero.kitsarena;

import net.torbero.kitsarena.player.PlayerAccount;
import net.torbero.kitsarena.player.PlayerData;

import org.bukkit.entity.Player;

public class KitsArenaAPI {

	/**
	 * Read at each call, so results follow the plugin's current fields and map.
	 */
	KitsArena main;
	
	public KitsArenaAPI(KitsArena main) {
		this.main = main;
	}
	
	public PlayerAccount getPlayerAccount() {
		return main.playeraccount;
	}
	
	public Settings getSettings() {
		return main.settings;
	}
	
	public PlayerData getPlayer(Player p) {
		return main.getPlayer(p);
	}
}
