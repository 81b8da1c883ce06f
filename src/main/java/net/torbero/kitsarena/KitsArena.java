/*
 * Bootstraps the plugin. On enable it builds the shared managers, registers the built-in kits, and
 * creates and fills six YAML files through FileManager. It then loads ranks from ranks.yml and
 * registers the event listeners and the KitsArena command. It also holds the plugin-wide state
 * that other classes read through its public fields and the static instance, such as per-player
 * PlayerData, arena membership and saved inventories. The order matters: managers must exist
 * before kits register, kits must be registered before kits.yml is filled, and ranks.yml must be
 * set up before ranks are read.
 */
package net.torbero.kitsarena;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import net.torbero.kitsarena.commands.KitsArenaCommands;
import net.torbero.kitsarena.configuration.FileManager;
import net.torbero.kitsarena.kits.CustomKits;
import net.torbero.kitsarena.kits.CustomKitsManager;
import net.torbero.kitsarena.kits.HasPower;
import net.torbero.kitsarena.kits.kits.ArcherKits;
import net.torbero.kitsarena.kits.kits.DefaultKits;
import net.torbero.kitsarena.kits.kits.HealerKits;
import net.torbero.kitsarena.kits.kits.PatatorKits;
import net.torbero.kitsarena.kits.kits.ViperKits;
import net.torbero.kitsarena.kits.kits.WoodcutterKits;
import net.torbero.kitsarena.listeners.PlayerJoinListener;
import net.torbero.kitsarena.listeners.gui.BuyKitsGuiListener;
import net.torbero.kitsarena.listeners.gui.SelectKitsGuiListener;
import net.torbero.kitsarena.listeners.gui.SurpriseBoxListener;
import net.torbero.kitsarena.listeners.kits.ViperListeners;
import net.torbero.kitsarena.listeners.kits.withitem.HasPowerWithItemListeners;
import net.torbero.kitsarena.listeners.kits.withitem.PatatorListeners;
import net.torbero.kitsarena.listeners.player.PlayerDeathListeners;
import net.torbero.kitsarena.listeners.player.PlayerItemListeners;
import net.torbero.kitsarena.listeners.player.PlayerRankedListeners;
import net.torbero.kitsarena.listeners.signs.SignListeners;
import net.torbero.kitsarena.player.PlayerAccount;
import net.torbero.kitsarena.player.PlayerData;
import net.torbero.kitsarena.ranks.Rank;
import net.torbero.kitsarena.utils.MessageUtils;
import net.torbero.kitsarena.utils.Updater;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public class KitsArena extends JavaPlugin {

	public FileManager filemanager;
	public CustomKitsManager ckitsmanager;
	public KitsArenaAPI kitsapi;
	public PlayerAccount playeraccount;
	public Settings settings;
	public MessageUtils messageutils;
	public KitsArenaCommands kitscommands;
	
	public PatatorListeners patatorlisteners;
	public ViperListeners viperlisteners;
	public BuyKitsGuiListener buyguilistener;
	public SelectKitsGuiListener selectguilistener;
	public PlayerJoinListener playerjoinlistener;
	public SignListeners signlistener;
	public PlayerDeathListeners playerdeathlistener;
	public PlayerItemListeners playeritemlistener;
	
	/**
	 * Set at the start of onEnable, so getInstance returns null before the plugin is enabled.
	 */
	private static KitsArena instance;
	
	/**
	 * Maps each player to a kit name. onDisable passes the value to leaveArenaWithoutMessage, so a
	 * player absent from this map is passed null.
	 */
	public HashMap<Player,String> kitsPlayer = new HashMap<Player,String>();
	/**
	 * Players currently inside an arena. broadcast sends only to these, and onDisable saves
	 * PlayerData only for these.
	 */
	public ArrayList<Player> inKitsArena = new ArrayList<Player>();
	public ArrayList<String> blockedCmd = new ArrayList<String>();
	public HashMap<Player,Location> lastlocation = new HashMap<Player,Location>();
	public HashMap<Player,ItemStack[]> item = new HashMap<Player,ItemStack[]>();
	public HashMap<Player,ItemStack[]> armor = new HashMap<Player,ItemStack[]>();
	/**
	 * Filled by registerRanks from ranks.yml, keyed by each key under the Ranks section, for
	 * example Newbie.
	 */
	public HashMap<String, Rank> ranks = new HashMap<String, Rank>();
	public HashMap<Player, String> currentkit = new HashMap<Player, String>();
	/**
	 * HashMap keys are ItemStacks, so lookups go by ItemStack equals and hashCode rather than by
	 * object identity.
	 */
	public HashMap<ItemStack, String> mysteryitem = new HashMap<ItemStack, String>();
	/**
	 * Keyed by the Player object. createPlayerData adds at most one entry per player, and
	 * getPlayer returns null for a player without an entry.
	 */
	public HashMap<Player, PlayerData> playerdata = new HashMap<Player, PlayerData>();
	
	@Override
	public void onEnable() {
		instance = this;
		
		// An IOException from the Updater is only printed, so enabling carries on.
		try {
		    new Updater(this, 37374);
		} catch (IOException e) {
		    e.printStackTrace();
		}
		
		blockedCmd.add("KitsArena");
		blockedCmd.add("Ka");
		// Called explicitly so that ckitsmanager and the other managers exist before registerKits
		// below. Each call replaces every manager and listener field with a new instance.
		this.onLoad();
		// Kits must be registered before setupAll, because setupKitsConfig writes a kits.yml entry
		// for each kit registered at that moment.
		ckitsmanager.registerKits(new DefaultKits());
		ckitsmanager.registerKits(new ArcherKits());
		ckitsmanager.registerKits(new ViperKits());
		ckitsmanager.registerKits(new PatatorKits());
		ckitsmanager.registerKits(new HealerKits());
		ckitsmanager.registerKits(new WoodcutterKits());
		generateConfig();
		setupAll();
		messageutils.checkMessage();
		messageutils.loadMessages();
		// Runs after setupAll, which makes sure ranks.yml has a Ranks section for registerRanks to
		// read.
		registerRanks();
		//Listeners
		Bukkit.getPluginManager().registerEvents(new HasPowerWithItemListeners(), this);
		Bukkit.getPluginManager().registerEvents(new PatatorListeners(this), this);
		Bukkit.getPluginManager().registerEvents(new ViperListeners(this), this);
		Bukkit.getPluginManager().registerEvents(new BuyKitsGuiListener(this), this);
		Bukkit.getPluginManager().registerEvents(new SelectKitsGuiListener(this), this);
		Bukkit.getPluginManager().registerEvents(new PlayerJoinListener(this), this);
		Bukkit.getPluginManager().registerEvents(new SignListeners(this), this);
		Bukkit.getPluginManager().registerEvents(new PlayerDeathListeners(this), this);
		Bukkit.getPluginManager().registerEvents(new PlayerItemListeners(this), this);
		Bukkit.getPluginManager().registerEvents(new SurpriseBoxListener(), this);
		Bukkit.getPluginManager().registerEvents(new PlayerRankedListeners(), this);
		// getCommand returns null unless the command is declared in the plugin description; the
		// alias ka is added on top of that declaration.
		getCommand("KitsArena").setExecutor(new KitsArenaCommands(this));
		this.getCommand("KitsArena").setAliases(Arrays.asList("ka"));
		System.out.println("KitsArena > Enable ");
	}

	@Override
	public void onDisable() {
		// Every online player is taken out of the arena without a message, using the kit name
		// stored for them in kitsPlayer.
		for(Player pls : Bukkit.getOnlinePlayers()) {
			settings.leaveArenaWithoutMessage(pls, kitsPlayer.get(pls));
		}
		if(inKitsArena.size() != 0) {
			// getPlayer reads the playerdata map, so each player still in inKitsArena needs a
			// PlayerData entry there.
			for(Player pls : inKitsArena) {
				getPlayer(pls).savePlayerDataInConfigWithoutTask(pls);
			}
		}
	}
	
	/**
	 * Each setup step reloads its file from disk, applies defaults and saves it back; messages are
	 * then checked and loaded again from the fresh file.
	 */
	public void setupAll()
	{
		setupArenasConfig();
		setupMessageConfig();
		setupPlayersConfig();
		setupMainConfig();
		setupKitsConfig();
		setupRanksConfig();
		messageutils.checkMessage();
		messageutils.loadMessages();
	}
	
	public KitsArenaAPI getAPI() {
		return kitsapi;
	}
	
    public FileManager.Config getArenasConfig() {
		return filemanager.getConfig("arenas.yml");
    }
    
    public FileManager.Config getPlayersConfig() {
		return filemanager.getConfig("players.yml");
    }

    public FileManager.Config getMessagesConfig() {
		return filemanager.getConfig("messages.yml");
    }
    
    public FileManager.Config getMainConfig() {
		return filemanager.getConfig("config.yml");
    }

    public FileManager.Config getKitsConfig() {
		return filemanager.getConfig("kits.yml");
    }
    
    public FileManager.Config getRanksConfig() {
		return filemanager.getConfig("ranks.yml");
    }
	
    /**
     * Builds every manager and listener with a reference to this plugin.
     */
    public void onLoad() {
        this.filemanager = new FileManager(this);
        this.ckitsmanager = new CustomKitsManager();
        this.kitsapi = new KitsArenaAPI(this);
        this.playeraccount = new PlayerAccount(this);
        this.settings = new Settings(this);
        this.messageutils = new MessageUtils(this);
        this.kitscommands = new KitsArenaCommands(this);
        this.patatorlisteners = new PatatorListeners(this);
        this.viperlisteners = new ViperListeners(this);
        this.buyguilistener = new BuyKitsGuiListener(this);
        this.selectguilistener = new SelectKitsGuiListener(this);
        this.playerjoinlistener = new PlayerJoinListener(this);
        this.signlistener = new SignListeners(this);
        this.playerdeathlistener = new PlayerDeathListeners(this);
        this.playeritemlistener = new PlayerItemListeners(this);
    }
    
    public Collection<CustomKits> getAllCustomKits() {
    	return ckitsmanager.getAllRegisteredKits();
    }
    
    /**
     * Writes all six files; each FileManager.Config handles its own file.
     */
    public void saveAllConfig() {
    	getArenasConfig().save();
    	getMainConfig().save();
    	getPlayersConfig().save();
    	getMessagesConfig().save();
    	getKitsConfig().save();
    	getRanksConfig().save();
    }
    
    public void reloadAllConfig() {
    	getArenasConfig().reload();
    	getMainConfig().reload();
    	getPlayersConfig().reload();
    	getMessagesConfig().reload();
    	getKitsConfig().reload();
    	getRanksConfig().reload();
    }
    
    /**
     * Lets each of the six files take in keys it lacks from its defaults.
     */
    public void generateConfig() 
    {
    	getMessagesConfig().copyDefaults(true);
    	getMainConfig().copyDefaults(true);
    	getArenasConfig().copyDefaults(true);
    	getPlayersConfig().copyDefaults(true);
    	getKitsConfig().copyDefaults(true);
    	getRanksConfig().copyDefaults(true);
    }
    
	public void setupArenasConfig()
    {
		filemanager.reloadConfig("arenas.yml");
		getArenasConfig().get().addDefault("Arenas", null);
		getArenasConfig().get().addDefault("Arenas.default", null);
		getArenasConfig().get().options().copyDefaults(true);
		filemanager.saveConfig("arenas.yml");
	}
	
	public void setupKitsConfig()
    {
		filemanager.reloadConfig("kits.yml");
		getKitsConfig().get().addDefault("Kits", null);
		getKitsConfig().get().addDefault("Kits.default", null);
		getKitsConfig().get().options().copyDefaults(true);
		// Only kits without a Kits.<name> entry are written, so entries already edited on disk
		// survive a restart. For example, a kit named Viper would get name &eViper, its icon lore
		// with § colour codes turned into &, and its price.
		for(CustomKits ck : getAllCustomKits()) {
			if(!(getKitsConfig().get().contains("Kits."+ck.name()))) {
				getKitsConfig().get().set("Kits."+ck.name(), null);
				getKitsConfig().get().set("Kits."+ck.name()+".name", "&e"+ck.name());
				List<String> lore = new ArrayList<String>();
				// Iterating here requires the kit icon to have item meta that carries lore.
				for(String str : ck.icon().getItemMeta().getLore()) {
					lore.add(str.replace("§", "&"));
				}
				getKitsConfig().get().set("Kits."+ck.name()+".lore", lore);
				getKitsConfig().get().set("Kits."+ck.name()+".price", ck.price());
			}
		}
		filemanager.saveConfig("kits.yml");
	}
	
	public void setupMessageConfig()
    {
		filemanager.reloadConfig("messages.yml");
		getMessagesConfig().get().options().copyDefaults(true);
		filemanager.saveConfig("messages.yml");
	}

	public void setupPlayersConfig()
    {
		filemanager.reloadConfig("players.yml");
		getPlayersConfig().get().addDefault("Players", null);
		getPlayersConfig().get().addDefault("Players.DemoPlayer", null);
		getPlayersConfig().get().options().copyDefaults(true);
		filemanager.saveConfig("players.yml");
	}
	
	public void setupMainConfig()
    {
		filemanager.reloadConfig("config.yml");
		getMainConfig().get().options().copyDefaults(true);
		filemanager.saveConfig("config.yml");
	}
	
	public void setupRanksConfig()
    {
		filemanager.reloadConfig("ranks.yml");
		// The three default ranks are added only when the Ranks section is missing, so a file that
		// defines its own ranks keeps them. Their blood-required thresholds are 0, 250 and 500.
		if(getRanksConfig().get().getConfigurationSection("Ranks") == null) {
			getRanksConfig().get().addDefault("Ranks", null);
			getRanksConfig().get().addDefault("Ranks.Newbie", null);
			getRanksConfig().get().addDefault("Ranks.Newbie.blood-required", 0);
			getRanksConfig().get().addDefault("Ranks.Newbie.prefix", "&c[&bNewbie&c]");
			getRanksConfig().get().addDefault("Ranks.Newbie.commands_when_rankup", Arrays.asList("help", "test"));
			
			getRanksConfig().get().addDefault("Ranks.Killer", null);
			getRanksConfig().get().addDefault("Ranks.Killer.blood-required", 250);
			getRanksConfig().get().addDefault("Ranks.Killer.prefix", "&c[&bKiller&c]");
			getRanksConfig().get().addDefault("Ranks.Killer.commands_when_rankup", Arrays.asList("help", "test"));
			
			getRanksConfig().get().addDefault("Ranks.Destructor", null);
			getRanksConfig().get().addDefault("Ranks.Destructor.blood-required", 500);
			getRanksConfig().get().addDefault("Ranks.Destructor.prefix", "&c[&bDestructor&c]");
			getRanksConfig().get().addDefault("Ranks.Destructor.commands_when_rankup", Arrays.asList("help", "test"));
			getRanksConfig().get().options().copyDefaults(true);
		}
		filemanager.saveConfig("ranks.yml");
	}

	public PlayerData getPlayer(Player p) {
		return playerdata.get(p);
	}
	
	public void createPlayerData(Player p) {
		// Existing data is kept, so repeated calls for the same player leave a single PlayerData.
		if(!hasPlayerData(p)) {
			playerdata.put(p, new PlayerData(p, this));
		}
	}

	public boolean hasPlayerData(Player p) {
		return playerdata.containsKey(p);
	}
	
	public void broadcast(String message) {
		// Only players in inKitsArena receive the message, not every online player.
		for(Player pls : inKitsArena) {
			 pls.sendMessage(message);
		}
	}
	
	public static KitsArena getInstance() {
		return instance;
	}
	
	public boolean isKitWithPower(Class<? extends CustomKits> custom) {
		for(CustomKits ck : getAllCustomKits()) {
			// Compares the exact runtime class, so a subclass of the given class does not match.
			// The kit must also implement HasPower.
			if(ck.getClass() == custom && (ck instanceof HasPower)) return true;
		}
		return false;
	}
	
	public boolean isKitWithPower(String custom) {
		for(CustomKits ck : getAllCustomKits()) {
			// Objects.equals tolerates a null name on either side; the kit must both match by name
			// and implement HasPower.
			if(Objects.equals(ck.name(), custom) && (ck instanceof HasPower)) return true;
		}
		return false;
	}
	
	public void registerRanks() {
		// Each key under Ranks becomes a Rank built from its blood-required (getInt gives 0 when
		// absent), its prefix and its list of rank-up commands. getConfigurationSection returns
		// null when the Ranks section is absent.
		for(String str : getRanksConfig().get().getConfigurationSection("Ranks").getKeys(false)) {
			ranks.put(str, new Rank(str,getRanksConfig().get().getInt("Ranks."+str+".blood-required"), getRanksConfig().get().getString("Ranks."+str+".prefix"), getRanksConfig().get().getStringList("Ranks."+str+".commands_when_rankup")));
		}
	}
}
