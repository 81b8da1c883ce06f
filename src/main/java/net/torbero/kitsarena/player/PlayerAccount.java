/*
 * Creates and reads a player's section under "Players.<name>" in the players config, and stashes
 * and restores a player's inventory and armor in the item and armor maps held on the main plugin
 * object. setupAccount writes defaults only when hasAccount finds no section, then saves.
 * saveInventory must run before restoreInventory, which puts the contents back and drops the
 * stashed entries.
 */
package net.torbero.kitsarena.player;

import java.util.ArrayList;
import java.util.List;

import net.torbero.kitsarena.KitsArena;

import org.bukkit.entity.Player;

public class PlayerAccount {

	KitsArena main;
	
	public PlayerAccount(KitsArena main) {
		this.main = main;		
	}
	
	public void setupAccount(Player p) {
		if (!hasAccount(p)) {
			List<String> kit = new ArrayList<>();
			kit.add("Default");
			main.getPlayersConfig().set("Players." + p.getName() + ".kits", kit);
			main.getPlayersConfig().set("Players." + p.getName() + ".deaths", 0);
			main.getPlayersConfig().set("Players." + p.getName() + ".kills", 0);
			main.getPlayersConfig().set("Players." + p.getName() + ".coins", 0);
			main.getPlayersConfig().set("Players." + p.getName() + ".bloods", 0);
			main.getPlayersConfig().save();
		}
	}
	
	public boolean hasAccount(Player p) {
		if (main.getPlayersConfig().get().contains("Players." + p.getName())) {
			return true;
		}
		return false;
	}
	public List<String> getAllKits(Player p) {
		if (hasAccount(p)) {
			return main.getPlayersConfig().get().getStringList("Players." + p.getName() + ".kits");
		}
		// Without a section there is no list, so callers get null rather than an empty list.
		return null; 
	}
	
	public void saveInventory(Player p) {
		main.item.put(p, p.getInventory().getContents());
		main.armor.put(p, p.getInventory().getArmorContents());
	}
	public void restoreInventory(Player p) {
		if (main.item.containsKey(p)) {
			p.getInventory().clear();
			p.getInventory().setContents(main.item.get(p));
			// Removing the entry means a second restore leaves the current inventory untouched.
			main.item.remove(p);
		}
		if (main.armor.containsKey(p)) {
			// Armor slots are cleared first so that slots empty in the stash end up empty.
			p.getInventory().setArmorContents(null);
			p.getInventory().setArmorContents(main.armor.get(p));
			main.armor.remove(p);
		}
		p.updateInventory();
	}
}
