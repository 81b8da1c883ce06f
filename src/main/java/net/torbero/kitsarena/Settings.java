/*
 * Manages arena records in arenas.yml under "Arenas.<name>" and moves players into and out of
 * those arenas. Creating an arena stores the value 0 as a marker, setSpawn fills in world, block
 * coordinates, yaw and pitch, and joinArena needs all six of those keys before it teleports
 * anyone. Joining records the player's previous location, saves and clears their inventory, hands
 * out two lobby items and registers the player in the plugin's shared collections (lastlocation,
 * kitsPlayer, inKitsArena). Leaving undoes these steps from the same collections, so it only works
 * after a join to the same arena name.
 */
package net.torbero.kitsarena;

import net.torbero.kitsarena.utils.ItemBuilder;
import net.torbero.kitsarena.utils.MessageUtils;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class Settings {

	KitsArena main;

	public Settings (KitsArena main) {
		this.main = main;
	}

	/**
	 * Only an existing arena takes a spawn; the position is stored as block coordinates, so a
	 * player standing at x 10.7 stores 10, while yaw and pitch keep their fractions.
	 */
	@SuppressWarnings("deprecation")
	public void setSpawn(Player p, String arena) {
		//THE ARENA EXISTS ?
		if (main.getArenasConfig().get().contains("Arenas." + arena)) {
			main.getArenasConfig().get().set("Arenas." + arena + ".world", p.getWorld().getName());
			main.getArenasConfig().get().set("Arenas." + arena + ".x", p.getLocation().getBlockX());
			main.getArenasConfig().get().set("Arenas." + arena + ".y", p.getLocation().getBlockY());
			main.getArenasConfig().get().set("Arenas." + arena + ".z", p.getLocation().getBlockZ());
			main.getArenasConfig().get().set("Arenas." + arena + ".yaw", p.getLocation().getYaw());
			main.getArenasConfig().get().set("Arenas." + arena + ".pitch", p.getLocation().getPitch());
			//SEND MESSAGE
			p.sendMessage(main.messageutils.setspawn
					.replace("%arena%", arena)
					.replaceAll("%x%", "" + p.getLocation().getBlockX())
					.replaceAll("%y%", "" + p.getLocation().getBlockY())
					.replaceAll("%z%", "" + p.getLocation().getBlockZ())
					);
			main.filemanager.saveConfig("arenas.yml");
		}
		//THE ARENA DOESN'T EXISTS
		else p.sendMessage(MessageUtils.getPrefix() + "§cCouldn't find this arena !");
	}
	
	/**
	 * The 0 written as the arena's value only marks the path so later contains() checks find it; a
	 * duplicate name is rejected before anything is written.
	 */
	public void createArena(Player p, String arena) {
		if (main.getArenasConfig().get().contains("Arenas." + arena)) {
			p.sendMessage(MessageUtils.getPrefix() + "This arena already exists!");
			return;
		}
		main.getArenasConfig().set("Arenas." + arena, 0);
		p.sendMessage(main.messageutils.createarena.replace("%arena%", arena));
		main.filemanager.saveConfig("arenas.yml");
	}
	
	/**
	 * Same as the player version but silent: a duplicate name returns without a change or a save.
	 */
	public void createArena(String arena) {
		if (main.getArenasConfig().get().contains("Arenas." + arena)) {
			return;
		}
		main.getArenasConfig().set("Arenas." + arena, 0);
		main.filemanager.saveConfig("arenas.yml");
	}
	
	public void deleteArena(Player p, String arena) {
		if (main.getArenasConfig().get().contains("Arenas." + arena)) {
			// Setting the arena path to null removes the whole arena entry, spawn keys included.
			main.getArenasConfig().set("Arenas." + arena, null);
			p.sendMessage(MessageUtils.getPrefix() + "Arena deleted !");
			main.filemanager.saveConfig("arenas.yml");
			return;
		}else {
			p.sendMessage(MessageUtils.getPrefix() + "§cCouldn't find this arena !");
		}
	}
	
	/**
	 * Silent variant; an unknown arena name leaves the file untouched and unsaved.
	 */
	public void deleteArena(String arena) {
		if (main.getArenasConfig().get().contains("Arenas." + arena)) {
			main.getArenasConfig().set("Arenas." + arena, null);
			main.filemanager.saveConfig("arenas.yml");
			return;
		}
	}
	
	public void joinArena(Player p, String arena) {
		if (main.getArenasConfig().get().contains("Arenas." + arena)) {
			// An arena made by createArena but never given a spawn fails this check and reports
			// the missing spawn.
			if (main.getArenasConfig().get().isSet("Arenas." + arena + ".world") && main.getArenasConfig().get().isSet("Arenas." + arena + ".x") && main.getArenasConfig().get().isSet("Arenas." + arena + ".y") && main.getArenasConfig().get().isSet("Arenas." + arena + ".z") && main.getArenasConfig().get().isSet("Arenas." + arena + ".yaw") && main.getArenasConfig().get().isSet("Arenas." + arena + ".pitch")) {
				// A player already registered in inKitsArena cannot join a second arena.
				if (!main.inKitsArena.contains(p)) {
					String world = main.getArenasConfig().get().getString("Arenas." + arena + ".world");
					int	x		 = main.getArenasConfig().get().getInt("Arenas." + arena + ".x");
					int y 		 = main.getArenasConfig().get().getInt("Arenas." + arena + ".y");
					int z 		 = main.getArenasConfig().get().getInt("Arenas." + arena + ".z");
					// Yaw and pitch are read back as int, so a stored yaw of 91.5 becomes 91.
					int yaw	 	 = main.getArenasConfig().get().getInt("Arenas." + arena + ".yaw");
					int pitch 	 = main.getArenasConfig().get().getInt("Arenas." + arena + ".pitch");
					boolean chat = main.getMainConfig().get().getBoolean("messageonjoin");
					// The old location is stored before the teleport so that leaving can send the
					// player back to where they stood.
					main.lastlocation.put(p, p.getLocation());
					p.teleport(new Location(Bukkit.getWorld(world), x, y, z, yaw, pitch));
					// The inventory is saved before it is cleared; leaveArena later restores it,
					// so swapping these steps would lose the player's items.
					main.getAPI().getPlayerAccount().saveInventory(p);
					p.getInventory().clear();
					p.getInventory().setArmorContents(null);
					giveLobbyItem(p);
					main.getAPI().getPlayerAccount().setupAccount(p);
					//ADD P
					main.kitsPlayer.put(p, arena);
					main.inKitsArena.add(p);
					// Player data is created before getPlayer(p) is used for the rank check below.
					main.createPlayerData(p);
					main.getPlayer(p).checkRank();
					//MESSAGE
					if (chat) {
						p.sendMessage(MessageUtils.getPrefix() + "Plugin created by Nordwind");
					}
				}else p.sendMessage(MessageUtils.getPrefix() + "You are already in a arena !");
			}else p.sendMessage(MessageUtils.getPrefix() + "Spawn not defined for " + arena);
		}else p.sendMessage(MessageUtils.getPrefix() + "§cCouldn't find this arena !");
	}
	
	/**
	 * Kit-Selector goes to hotbar slot 0 and Buy-Kits to slot 4.
	 */
	public void giveLobbyItem(Player p) {
		p.getInventory().setItem(0, lobbyItem("Kit-Selector"));
		p.getInventory().setItem(4, lobbyItem("Buy-Kits"));
	}
	
	/**
	 * Builds the item from config.yml: Items.<item>.type is read as a numeric type and
	 * Items.<item>.name has its & colour codes translated. isLobbyItem rebuilds the item the same
	 * way and compares with isSimilar, so changing the type or name in the config makes items
	 * handed out earlier stop matching.
	 */
	private ItemStack lobbyItem(String item) {
		return new ItemBuilder(main.getMainConfig().get().getInt("Items." + item + ".type"))
				.name(ChatColor.translateAlternateColorCodes('&', main.getMainConfig().get().getString("Items." + item + ".name")))
		.build();
	}
	
	/**
	 * True when the item is the lobby item of config.yml's Items.<item> (Kit-Selector or Buy-Kits).
	 */
	public boolean isLobbyItem(ItemStack it, String item) {
		return lobbyItem(item).isSimilar(it);
	}
	
	/**
	 * Uses the arena recorded in kitsPlayer at join time; players not in an arena are left where
	 * they are.
	 */
	public void teleportPlayerToHisArena(Player p) {
		if (main.inKitsArena.contains(p)) {
			String arena = main.kitsPlayer.get(p);
			String world = main.getArenasConfig().get().getString("Arenas." + arena + ".world");
			int	x		 = main.getArenasConfig().get().getInt("Arenas." + arena + ".x");
			int y 		 = main.getArenasConfig().get().getInt("Arenas." + arena + ".y");
			int z 		 = main.getArenasConfig().get().getInt("Arenas." + arena + ".z");
			int yaw	 	 = main.getArenasConfig().get().getInt("Arenas." + arena + ".yaw");
			int pitch 	 = main.getArenasConfig().get().getInt("Arenas." + arena + ".pitch");
			p.teleport(new Location(Bukkit.getWorld(world), x, y, z, yaw, pitch));
		}
	}
	
	/**
	 * The arena name must equal the joined one exactly, case included. The player is sent back to
	 * the saved location, gets the saved inventory back and has their data saved before all three
	 * tracking entries are removed.
	 */
	public void leaveArena(Player p, String arena) {
		if (main.inKitsArena.contains(p)) {
			if (main.kitsPlayer.get(p).equals(arena)) {
				p.teleport(main.lastlocation.get(p));
				main.lastlocation.remove(p);
				main.getAPI().getPlayerAccount().restoreInventory(p);
				main.getPlayer(p).savePlayerDataInConfigWithoutTask(p);
				main.currentkit.remove(p);
				main.inKitsArena.remove(p);
				main.kitsPlayer.remove(p);
			}else p.sendMessage(MessageUtils.getPrefix() + "You are not in this arena !");
		}else p.sendMessage(MessageUtils.getPrefix() + "You are not in an arena !");
		}
	
	/**
	 * Same leave steps as leaveArena, but a player who is not in that arena gets no reply.
	 */
	public void leaveArenaWithoutMessage(Player p, String arena) {
		if (main.inKitsArena.contains(p)) {
			if (main.kitsPlayer.get(p).equals(arena)) {
				p.teleport(main.lastlocation.get(p));
				main.lastlocation.remove(p);
				main.getAPI().getPlayerAccount().restoreInventory(p);
				main.getPlayer(p).savePlayerDataInConfigWithoutTask(p);
				main.currentkit.remove(p);
				main.inKitsArena.remove(p);
				main.kitsPlayer.remove(p);
			}
		}
	}
	
}
