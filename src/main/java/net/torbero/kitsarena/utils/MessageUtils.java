/*
 * Holds the plugin's chat messages, each starting from a built-in default with the shared prefix
 * in front. checkMessage writes a default for each key that is absent, both in the messages config
 * and for the prefix in the main config, then saves the messages file. loadMessages then reads
 * every key, turns each & into §, and prepends the prefix. checkMessage has to come first, because
 * a key that is still absent gives a null string to replaceAll. sendHelpMessage is static and
 * prints one of two help pages.
 */
package net.torbero.kitsarena.utils;

import net.torbero.kitsarena.KitsArena;
import net.torbero.kitsarena.configuration.FileManager;

import org.bukkit.entity.Player;

public class MessageUtils {
	
	KitsArena main;
	
	public MessageUtils(KitsArena main) {
		this.main =  main;
	}

	/**
	 * The prefix is static and shared by all instances; the field initializers below take whatever
	 * value it holds when an instance is built.
	 */
	public static String prefix = "§a§l[§e§lKitsArena§a§l] §e";

	public static String getPrefix() {
		return prefix;
	}

	// Commands //
	public String createarena = getPrefix() + "§eThe §b%arena% §earena has been created.";
	public String noPermission = "§cYou don't have permission to do this.";
	public String setspawn = getPrefix() + "§eYou have placed the §b%arena% §espawn in: X:§b %x% §eY: §b%y% §eZ: §b%z%";
	public String kits_cooldown = getPrefix() + "§eYou have to wait §b%seconds% §eseconds to redo power.";
	
	public String death_unknown = getPrefix() + "§b%player% §ewas killed by §bsomething";
	public String death_lava = getPrefix() + "§b%player% §ejumped into the lava !"; 
	public String death_fall = getPrefix() + "§b%player% §ewas taken for a pigeon !";
	public String death_projectile = getPrefix() + "§b%player% ate a shot !";
	/**
	 * The default keeps a literal "&7"; it becomes § only once the text has passed through
	 * loadMessages.
	 */
	public String death_player = getPrefix() + "§b%player% &7was killed by §b%killer%.";
	
	// Healer kits //
	public String healer_notneedheal = getPrefix() + "§cYou do not need healing !";
	public String healer_healplayer = getPrefix() + "§eYou have been healed !";
	public String healer_other_notneedheal = getPrefix() + "§b%player% §edoes not need healing !";
	public String healer_other_healplayer = getPrefix() + "§eYou have healed §b%player% !";
	public String healer_other_healbyplayer = getPrefix() + "§eYou were healed by §b%player% !";

	public void loadMessages() {

		FileManager.Config c = main.getMessagesConfig();

		// The prefix is read first because every following line prepends getPrefix(). In
		// replaceAll, & has no special regex meaning, so every & in the text becomes §.
		prefix = main.getMainConfig().get().getString("prefix").replaceAll("&", "§");
		createarena = getPrefix() + c.get().getString("createarena").replaceAll("&", "§");
		// This message gets no prefix, the same as its default.
		noPermission = c.get().getString("nopermission").replaceAll("&", "§");
		setspawn = getPrefix() + c.get().getString("setspawn").replaceAll("&", "§");
		kits_cooldown =  getPrefix() + c.get().getString("kits_cooldown").replaceAll("&", "§");
		// Deaths //
		death_fall = getPrefix() + c.get().getString("death_fall").replaceAll("&", "§");
		death_lava = getPrefix() + c.get().getString("death_lava").replaceAll("&", "§");
		death_projectile = getPrefix() + c.get().getString("death_projectile").replaceAll("&", "§");
		death_unknown = getPrefix() + c.get().getString("death_unknown").replaceAll("&", "§");
		death_player = getPrefix() + c.get().getString("death_player").replaceAll("&", "§");		
		
		// Healer kits //
		healer_notneedheal = getPrefix() + c.get().getString("healer_notneedheal").replaceAll("&", "§");
		healer_healplayer = getPrefix() + c.get().getString("healer_healplayer").replaceAll("&", "§");
		healer_other_notneedheal = getPrefix() + c.get().getString("healer_other_notneedheal").replaceAll("&", "§");
		healer_other_healplayer = getPrefix() + c.get().getString("healer_other_healplayer").replaceAll("&", "§");
		healer_other_healbyplayer = getPrefix() + c.get().getString("healer_other_healbyplayer").replaceAll("&", "§");

	
	}

	
	// Utils Commands messages	
	public static void sendHelpMessage(Player p, int page) {
	    // Page 2 lists the administrator commands. Any other number, including 0 or a negative
	    // one, shows the page 1 text through the else branch.
	    if (page == 1) {
	    p.sendMessage("§eYellow = Player | §cRed = Administrator");
	    p.sendMessage("<> required, () optional");
	    p.sendMessage("§8§m---------------§r§3 KitsArena §a(1/2)§8§m---------------");
	    p.sendMessage(" ");
	    p.sendMessage(("§e/ka join <arena> - "));
	    p.sendMessage(("§e/ka leave <arena>"));
	    p.sendMessage(("§e/ka help <Page>"));
	    p.sendMessage(" ");
	    p.sendMessage("   §8§m-------------§r§3 KitsArena §8§m-------------");
	    } else if (page == 2){
	    p.sendMessage("§eYellow = Player | §cRed = Administrator");
	    p.sendMessage("<> required, () optional");
	    p.sendMessage("§8§m---------------§r§3 KitsArena §a(2/2)§8§m---------------");
	    p.sendMessage(" ");
	    p.sendMessage(("§c/ka create <arena> - "));
	    p.sendMessage(("§c/ka delete <arena>"));
	    p.sendMessage(("§c/ka reload "));
	    p.sendMessage(("§c/ka setSpawn <arena>"));
	    p.sendMessage(" ");
	    p.sendMessage("   §8§m-------------§r§3 KitsArena §8§m-------------");
	    }  else {
	    	p.sendMessage("§eYellow = Player | §cRed = Administrator");
	        p.sendMessage("<> required, () optional");
	        p.sendMessage("§8§m---------------§r§3 KitsArena §a(1/2)§8§m---------------");
	        p.sendMessage(" ");
	        p.sendMessage(("§e/ka join <arena> - "));
	        p.sendMessage(("§e/ka leave <arena>"));
	        p.sendMessage(("§e/ka help <Page>"));
	        p.sendMessage(" ");
	        p.sendMessage("   §8§m-------------§r§3 KitsArena §8§m-------------");
	    }
	}
	
	
	public void checkMessage() {
		FileManager.Config c = main.getMessagesConfig();
		
		// The main config is changed in memory only; this method saves only the messages file.
		if (!main.getMainConfig().get().contains("prefix")) {
			main.getMainConfig().get().set("prefix","§a§lKitsArena §e§l» §e");
		}
		// A key is written only when absent, so values an admin has edited are kept.
		if (!c.get().contains("createarena")) {
			c.set("createarena","§eThe §b%arena% §earena has been created.");
		}
		if (!c.get().contains("nopermission")) {
			c.set("nopermission","§cYou don't have permission to do this.");
		}
		if (!c.get().contains("setspawn")) {
			c.set("setspawn","§eYou have placed the §b%arena% §espawn in: X:§b %x% §eY: §b%y% §eZ: §b%z%");
		}
		if (!c.get().contains("kits_cooldown")) {
			c.set("kits_cooldown","§eYou have to wait §b%seconds% §eseconds to redo power.");
		}
		// Deaths //
		if (!c.get().contains("death_fall")) {
			c.set("death_fall","§b%player% §ewas taken for a pigeon !");
		}
		if (!c.get().contains("death_lava")) {
			c.set("death_lava","§b%player% §ejumped into the lava !");
		}		
		if (!c.get().contains("death_projectile")) {
			c.set("death_projectile","§b%player% ate a shot !");
		}
		if (!c.get().contains("death_unknown")) {
			c.set("death_unknown","§b%player% §ewas killed by §bsomething");
		}
		if (!c.get().contains("death_player")) {
			c.set("death_player","§b%player% &7was killed by §b%killer%.");
		}
		// Healer kits //
		if (!c.get().contains("healer_notneedheal")) {
			c.set("healer_notneedheal","§cYou do not need healing !");
		}
		if (!c.get().contains("healer_healplayer")) {
			c.set("healer_healplayer","§eYou have been healed !");
		}
		if (!c.get().contains("healer_other_notneedheal")) {
			c.set("healer_other_notneedheal","§b%player% §edoes not need healing !");
		}
		if (!c.get().contains("healer_other_healplayer")) {
			c.set("healer_other_healplayer","§eYou have healed §b%player% !");
		}
		if (!c.get().contains("healer_other_healbyplayer")) {
			c.set("healer_other_healbyplayer","§eYou were healed by §b%player% !");
		}
		// One save after all the defaults writes the missing keys together.
		c.save();
	}
}
