/*
 * Handles the /KitsArena command by matching the first argument, ignoring case, against subcommand
 * names and handing the rest to Settings through main.getAPI().getSettings() or to the
 * blood-balance helpers below. Most subcommands need a Player sender, a specific permission or the
 * KitsArena.* wildcard, and an exact argument count before they act. The blood helpers change the
 * balance through the player's loaded data object when there is one, and otherwise edit the
 * players config directly and save it. An unknown subcommand or the bare command shows help page 1
 * to players.
 */
package net.torbero.kitsarena.commands;

import net.torbero.kitsarena.KitsArena;
import net.torbero.kitsarena.utils.MessageUtils;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class KitsArenaCommands implements CommandExecutor {

	KitsArena main;
	public KitsArenaCommands(KitsArena main) {
		this.main = main;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		//KIT-ARENA COMMAND
		if (args.length == 0) {
			if (sender instanceof Player) {
				Player p = (Player) sender;
				MessageUtils.sendHelpMessage(p, 1);
			}
		}
		//CREATE COMMAMD
		else if (args[0].equalsIgnoreCase("create")) {
			if (sender instanceof Player) {
				Player p = (Player) sender;
				if (!sender.hasPermission("KitsArena.create") && !sender.hasPermission("KitsArena.*")) {
					p.sendMessage(main.messageutils.noPermission);
				}else {
					// Exactly two arguments are accepted, so "/KitsArena create a b" has three and
					// gets the usage line.
					if (args.length < 2 || args.length > 2) {
						sender.sendMessage(MessageUtils.getPrefix() + "Usage: /KitsArena create <Arena-Name>");
						return true;
					}else {
						String arena = args[1];
						main.getAPI().getSettings().createArena(p, arena);
					}
				}
			}
		}
		//BOX COMMAND
		else if (args[0].equalsIgnoreCase("box")) {
			if (sender instanceof Player) {
				Player p = (Player) sender;
				p.sendMessage("§cSOON !");
			}
		}
		
		//HELP COMMAND
		else if (args[0].equalsIgnoreCase("help")) {
			if (sender instanceof Player) {
				Player p = (Player) sender;
				if (p.hasPermission("KitsArena.commands.help") || p.hasPermission("KitsArena.*")) {
					if (args.length < 2 || args.length > 2) {
						sender.sendMessage(MessageUtils.getPrefix() + "Usage: /KitsArena help <page>");
						return true;
					}else {
						// The number is checked before Integer.valueOf, so input such as "two"
						// gets a message instead of throwing.
						if (!isNumeric(args[1])) {
		                    sender.sendMessage("§c" + args[1] + " §cmust be an integer !");
		                    return true;
		                }
						int page = Integer.valueOf(args[1]);
						MessageUtils.sendHelpMessage(p, page);
					}
				}else {
					p.sendMessage(main.messageutils.noPermission);
				}
			}
		}
		//DELETE COMMAND
		else if (args[0].equalsIgnoreCase("delete")) {
			if (sender instanceof Player) {
				Player p = (Player) sender;
				if (!sender.hasPermission("KitsArena.delete") && !sender.hasPermission("KitsArena.*")) {
					p.sendMessage(main.messageutils.noPermission);
				}else {
					if (args.length < 2 || args.length > 2) {
						sender.sendMessage(MessageUtils.getPrefix() + "Usage: /KitsArena delete <Arena-Name>");
						return true;
					}else {
						String arena = args[1];
						main.getAPI().getSettings().deleteArena(p, arena);
					}
				}
			}
		}
		//JOIN COMMAND
		else if (args[0].equalsIgnoreCase("join")) {
			if (sender instanceof Player) {
				Player p = (Player) sender;
				// Unlike create and delete, a join without permission gets no reply.
				if (sender.hasPermission("KitsArena.join") || sender.hasPermission("KitsArena.*")) {
					if (args.length < 2 || args.length > 2) {
						sender.sendMessage(MessageUtils.getPrefix() + "Usage: /KitsArena join <Arena-Name>");
						return true;
					}else {
						String arena = args[1];
						main.getAPI().getSettings().joinArena(p, arena);
					}
				}
			}
		}
		//LEAVE COMMAND
		else if (args[0].equalsIgnoreCase("leave")) {
			if (sender instanceof Player) {
				Player p = (Player) sender;
				if (!sender.hasPermission("KitsArena.leave") && !sender.hasPermission("KitsArena.*")) {
					p.sendMessage(main.messageutils.noPermission);
				}else {
					if (args.length < 2 || args.length > 2) {
						sender.sendMessage(MessageUtils.getPrefix() + "Usage: /KitsArena leave <Arena-Name>");
						return true;
					}else {
						String arena = args[1];
						main.getAPI().getSettings().leaveArena(p, arena);
					}
				}
			}
		}
		//SETSPAWN COMMAND
		else if (args[0].equalsIgnoreCase("setspawn")) {
			if (sender instanceof Player) {
				Player p = (Player) sender;
				// As with join, a sender without permission gets no reply here.
				if (sender.hasPermission("KitsArena.setspawn") || sender.hasPermission("KitsArena.*")) {
					if (args.length < 2 || args.length > 2) {
						sender.sendMessage(MessageUtils.getPrefix() + "Usage: /KitsArena setspawn <Arena-Name>");
						return true;
					}else {
						String arena = args[1];
						main.getAPI().getSettings().setSpawn(p, arena);
					}
				}
			}
		}
		//RELOAD COMMAND
		else if (args[0].equalsIgnoreCase("reload")) {
			// Reload is not limited to players, so the console can use it; the config files are
			// reloaded before setupAll runs.
			if (sender.hasPermission("KitsArena.reload") || sender.hasPermission("KitsArena.*")) {
				if (args.length > 1) {
					sender.sendMessage(MessageUtils.getPrefix() + "Usage: /KitsArena reload");
					return true;
				}else {
					main.reloadAllConfig();
					main.setupAll();
				}
			}
			
		}
		//ADD BLOODS
		else if (args[0].equalsIgnoreCase("addbloods")) {
			// The whole argument array is passed on, and each helper checks its own argument count
			// and permission.
			addBloods(sender, args);
	    }
		//RESET BLOODS
		else if (args[0].equalsIgnoreCase("resetbloods")) {
			resetBloods(sender, args);
	    }
		//REMOVE BLOODS
		else if (args[0].equalsIgnoreCase("removebloods")) {
			removeBloods(sender, args);
	    }
		//LIST COMMAND
		else if (args[0].equalsIgnoreCase("list")) {
			if (sender.hasPermission("KitsArena.list") || sender.hasPermission("KitsArena.*")) {
				if (args.length > 1) {
					sender.sendMessage(MessageUtils.getPrefix() + "Usage: /KitsArena list");
					return true;
				}else {
					sender.sendMessage("§bList of Arenas: ");
					// getKeys(false) returns only the top-level names under Arenas, so each arena
					// is listed once without its spawn keys.
					for(String i : main.getArenasConfig().get().getConfigurationSection("Arenas").getKeys(false)) {
						sender.sendMessage("§3> §e" + i);
	                }
					return true;
				}
			}else sender.sendMessage(main.messageutils.noPermission);
			
		}
		
		//MESSAGES ONLY FOR PLAYERS
		 else {
			if (sender instanceof Player) {
				Player p = (Player) sender;
				MessageUtils.sendHelpMessage(p, 1);
			}
		}
		
		
		// Every subcommand answers for itself; a false return would add the command's usage text.
		return true;
	}

	/**
	 * True when Integer.valueOf parses the text, so "-5" and "+5" pass while "5.0" and
	 * "3000000000", which is beyond int range, return false.
	 */
	public boolean isNumeric(String str) {
        try {
            Integer.valueOf(str);
            return true;
        }
        catch(Exception e) { }
        return false;
    }
	
	public void addBloods(CommandSender sender, String[] args) {
		// Only KitsArena.giveBloods is checked here, not the wildcard, and a sender without it
		// gets no reply.
		if (sender.hasPermission("KitsArena.giveBloods")) {
			if (args.length < 3 || args.length > 3) {
				sender.sendMessage(MessageUtils.getPrefix() + "Usage: /KitsArena addbloods <Player> <Amount>");
                return;
			}
			// Bukkit.getPlayer only finds online players, so a name with no online player gets the
			// "not online" message.
			Player target = Bukkit.getPlayer(args[1]);
			if (target != null) {
				if (!isNumeric(args[2])) {
                    sender.sendMessage("§c" + args[2] + " must be an integer !");
                    return;
                }
				int amount = Integer.valueOf(args[2]);
				// With loaded data the change goes through the player object; otherwise the stored
				// balance is read and written back, e.g. 40 plus 15 stores 55, then the file is
				// saved.
				if (main.hasPlayerData(target)) {
					main.getPlayer(target).addBloods(amount);
				}else {
					//NO LOADED PLAYER DATA
					int bloods = main.getPlayersConfig().get().getInt("Players." + target.getName() + ".bloods");
					//add the bloods to the player
					main.getPlayersConfig().get().set("Players." + target.getName() + ".bloods", bloods + amount);
					//save the bloods with the method
					main.getPlayersConfig().save();
				}
			}else {
				//IF PLAYER TARGETED INEXISTANT OR OFFLINE
				sender.sendMessage("§c" + args[1] + " is not online !");
			}
		}
	}
	
	public void removeBloods(CommandSender sender, String[] args) {
		// Only KitsArena.removeBloods is checked, and a sender without it gets no reply.
		if (sender.hasPermission("KitsArena.removeBloods")) {
			if (args.length < 3 || args.length > 3) {
				sender.sendMessage(MessageUtils.getPrefix() + "Usage: /KitsArena removeBloods <Player> <Amount>");
                return;
			}
			Player target = Bukkit.getPlayer(args[1]);
			if (target != null) {
				if (!isNumeric(args[2])) {
                    sender.sendMessage("§c" + args[2] + " must be an integer !");
                    return;
                }
				int amount = Integer.valueOf(args[2]);
				// Same two paths as addBloods, subtracting instead: a stored 40 minus 15 writes
				// 25.
				if (main.hasPlayerData(target)) {
					main.getPlayer(target).removeBloods(amount);
				}else {
					//no loaded player data
					int bloods = main.getPlayersConfig().get().getInt("Players." + target.getName() + ".bloods");
					//remove the bloods from the player
					main.getPlayersConfig().get().set("Players." + target.getName() + ".bloods", bloods - amount);
					//save the bloods with the method
					main.getPlayersConfig().save();
				}
			}else {
				//IF PLAYER TARGETED IN EXISTANT OR OFFLINE
				sender.sendMessage("§c" + args[1] + " is not online !");
			}
		}
	}
	
	public void resetBloods(CommandSender sender, String[] args) {
		if (sender.hasPermission("KitsArena.resetBloods")) {
			// Exactly two arguments are accepted: the subcommand and the player name.
			if (args.length < 2 || args.length > 2) {
				sender.sendMessage(MessageUtils.getPrefix() + "Usage: /KitsArena resetBloods <Player>");
                return;
			}
			Player target = Bukkit.getPlayer(args[1]);
			if (target != null) {
				if (main.hasPlayerData(target)) {
					//remove all of the player's bloods
					main.getPlayer(target).removeBloods(main.getPlayer(target).getBloods());
				}else {
					//no loaded player data
					main.getPlayersConfig().get().set("Players." + target.getName() + ".bloods", 0);
					//save the bloods with the method
					main.getPlayersConfig().save();
				}
			}else {
				//IF PLAYER TARGETED INEXISTANT OR OFFLINE
				sender.sendMessage("§c" + args[1] + " is not online !");
			}
		}
	}
	
	
	
}
