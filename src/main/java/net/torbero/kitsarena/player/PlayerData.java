/*
 * Keeps a player's deaths, kills, coins, bloods and kit list in memory, loaded from the
 * "Players.<name>" section of the players config when the object is built. It also keeps a kit
 * cooldown, a current kit and a rank, none of which are written back. Both save methods copy the
 * counters and kits to the config, save the file and remove the player from main.playerdata; one
 * waits two ticks on the scheduler, the other runs at once. checkRank derives the rank from bloods
 * using the static rank list.
 */
package net.torbero.kitsarena.player;

import java.util.ArrayList;
import java.util.List;

import net.torbero.kitsarena.KitsArena;
import net.torbero.kitsarena.configuration.FileManager;
import net.torbero.kitsarena.event.PlayerRankupEvent;
import net.torbero.kitsarena.ranks.Rank;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class PlayerData {
	
	private KitsArena main;
	
	int deaths;
	int kills;
	int coins;
	int bloods; 
	
	long cooldown = 0;
	
	private List<String> kits;
	
	private String currentKits;
	
	private Rank rank;
	
	private Player p;

	public PlayerData(Player p, KitsArena main) {
		this.main = main;
		this.p = p;
		// When the player has no section, the counters stay 0 and kits stays null, so setupAccount
		// has to run before this object is built for the kit methods to work.
		loadPlayerDataFromConfig(p);
	}
	public void loadPlayerDataFromConfig( Player p ) {
		if (main.playeraccount.hasAccount(p)) {
			deaths = main.getPlayersConfig().get().getInt("Players." + p.getName() + ".deaths");
			kills = main.getPlayersConfig().get().getInt("Players." + p.getName() + ".kills");
			coins = main.getPlayersConfig().get().getInt("Players." + p.getName() + ".coins");
			bloods = main.getPlayersConfig().get().getInt("Players." + p.getName() + ".bloods");
			kits = main.getPlayersConfig().get().getStringList("Players." + p.getName() + ".kits");
		}
	}
	public void savePlayerDataInConfig(Player p) {
		// The kits are copied into a fresh list, so the config holds its own list rather than the
		// live one.
		List<String> kit = new ArrayList<String>();
		new BukkitRunnable() {
			
			@Override
			public void run() {
				// The fields are read when the task runs, so changes made during the two-tick wait
				// are saved as well.
				for (String list : kits) {
					kit.add(list);
				}
				main.getPlayersConfig().get().set("Players." + p.getName() + ".deaths", deaths);
				main.getPlayersConfig().get().set("Players." + p.getName() + ".kills", kills);
				main.getPlayersConfig().get().set("Players." + p.getName() + ".bloods", bloods);
				main.getPlayersConfig().get().set("Players." + p.getName() + ".coins", coins);
				main.getPlayersConfig().get().set("Players." + p.getName() + ".kits", kit);
				main.getPlayersConfig().save();
				main.playerdata.remove(p);
			}
		}.runTaskLater(main, 2);
	}
	public void savePlayerDataInConfigWithoutTask(Player p) {
		List<String> kit = new ArrayList<String>();
				for (String list : kits) {
					kit.add(list);
				}
				main.getPlayersConfig().get().set("Players." + p.getName() + ".deaths", deaths);
				main.getPlayersConfig().get().set("Players." + p.getName() + ".kills", kills);
				main.getPlayersConfig().get().set("Players." + p.getName() + ".bloods", bloods);
				main.getPlayersConfig().get().set("Players." + p.getName() + ".coins", coins);
				main.getPlayersConfig().get().set("Players." + p.getName() + ".kits", kit);
				main.getPlayersConfig().save();
				// Dropping the cached entry means the next lookup has to build a new PlayerData
				// from the config.
				main.playerdata.remove(p);
	}
	
	public int getDeaths() {
		return deaths;
	}
	public void setDeaths(int deaths) {
		this.deaths = deaths;
	}
	
	public void addDeaths(int deaths) {
		this.deaths = this.deaths + deaths;
	}
	
	public int getKills() {
		return kills;
	}
	
	public void setKills(int kills) {
		this.kills = kills;
	}
	public void addKills(int kills) {
		this.kills = this.kills + kills;
	}
	
	public int getCoins() {
		return coins;
	}
	public void setCoins(int coins) {
		this.coins = coins;
	}
	
	public void addCoins(int coins) {
		this.coins = this.coins + coins;
	}
	public void removeCoins(int coins) {
		// No lower bound is kept: removing 5 from 3 coins leaves -2.
		this.coins = this.coins - coins;
	}
	
	public int getBloods() {
		return bloods;
	}
	public void setBloods(int bloods) {
		this.bloods = bloods;
	}
	public void addBloods(int bloods) {
		this.bloods = this.bloods + bloods;
	}
	public void removeBloods(int bloods) {
		this.bloods = this.bloods - bloods;
	}
	public boolean inCooldown() {
		// The result is true only while the stored deadline is still in the future.
		if ((cooldown - System.currentTimeMillis()) > 0) {
			return true;
		}
		return false;
	}
	public void setCooldown(int cooldowns ) {
		// The argument is in seconds: setCooldown(5) at time T ms stores T + 5000.
		cooldown = System.currentTimeMillis() + (1000 * cooldowns);
	}
	public int getCooldown() {
		// Integer division truncates, so 4999 ms left reads as 4, and an expired cooldown gives 0
		// or a negative number.
		return (int) ((cooldown - System.currentTimeMillis()) / 1000);
	}
	public List<String> getKits() {
		// This returns the live list, so changes made through it are what the save methods write.
		return kits;
	}
	public void addKits(String kits) {
		this.kits.add(kits);
	}
	public boolean hasKits(String kits) {
		return this.kits.contains(kits);
	}
	public void setCurrentKits(String kits) {
		currentKits = kits;
	}
	public String getCurrentKits() {
		return currentKits;
	}
	
	public FileManager.Config getPlayerConfig() {
		return main.getPlayersConfig();
	}
	
	public Rank getRank() {
		return rank;
	}
	public void setRank(Rank rank) {
		this.rank = rank;
	}
	
	/**
	 * Follows the bloods with checkRank and fires a PlayerRankupEvent only when a higher rank is
	 * newly reached.
	 */
	public void checkIfRankup() {
		Rank old = this.rank;
		checkRank();
		// The event fires only when checkRank moved to a different rank that needs more blood, or
		// gave a first rank where there was none. If no rank qualifies, rank stays as it was and
		// nothing fires.
		if (rank != old && (old == null || rank.getRequiredBlood() > old.getRequiredBlood())) {
			Bukkit.getPluginManager().callEvent(new PlayerRankupEvent(p, rank));
		}
	}
	
	public void checkRank() {
		// Every rank is checked in list order, and the last one whose requirement bloods meets
		// wins. With ranks added as 0, 50 and 100 and 70 bloods, the 50 rank is kept.
		for (int i = 0; i < Rank.rank.size(); i++) {
			Rank rank = Rank.rank.get(i);
			if (bloods >= rank.getRequiredBlood()) {
				this.rank = rank;
			}
		}
	}
}
