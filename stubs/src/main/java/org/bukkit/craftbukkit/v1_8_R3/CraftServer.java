// Stand-in for CraftBukkit's server (not the server's code): a console-driven host for plugins, as shared/HOST.md describes.
package org.bukkit.craftbukkit.v1_8_R3;

import java.io.*;
import java.lang.reflect.*;
import java.net.*;
import java.text.*;
import java.util.*;
import org.bspfsystems.yamlconfiguration.configuration.ConfigurationSection;
import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.*;
import org.bukkit.block.*;
import org.bukkit.command.*;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.block.*;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.*;
import org.bukkit.inventory.*;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.*;

public class CraftServer implements PluginManager, BukkitScheduler {
	public static Object[] loading; // description and class loader of the plugin being constructed
	public final File dir;
	public final World world = new CraftWorld();
	public final ConsoleCommandSender console = new Console();
	public final Set<String> perms = new HashSet<String>();
	private final List<Plugin> plugins = new ArrayList<Plugin>();
	private final List<PluginCommand> commands = new ArrayList<PluginCommand>();
	private final Map<String, CraftPlayer> players = new LinkedHashMap<String, CraftPlayer>();
	private final List<Object[]> handlers = new ArrayList<Object[]>();
	private final List<Task> tasks = new ArrayList<Task>();
	private final Map<String, String[]> signs = new HashMap<String, String[]>();
	private long tick;
	private int ids;
	private boolean stopped;

	public CraftServer(File workDir) { dir = workDir; Bukkit.setServer(this); }

	public static void out(String s) { System.out.println(s); }
	public static String n(double d) { return new DecimalFormat("0.##", DecimalFormatSymbols.getInstance(Locale.US)).format(d); }
	public static String loc(Location l) { return l.getWorld().getName() + " " + n(l.getX()) + " " + n(l.getY()) + " " + n(l.getZ()) + " " + n(l.getYaw()) + " " + n(l.getPitch()); }
	public static InputStream open(Object loader, String name) {
		try {
			URL u = ((URLClassLoader) loader).findResource(name);
			if (u == null) return null;
			URLConnection c = u.openConnection();
			c.setUseCaches(false);
			return c.getInputStream();
		} catch (IOException e) { return null; }
	}

	public Plugin loadPlugin(File f) {
		try {
			URLClassLoader cl = new URLClassLoader(new URL[] { f.toURI().toURL() }, getClass().getClassLoader());
			YamlConfiguration y = new YamlConfiguration();
			y.getOptions().setPathSeparator('\0'); // permission nodes hold dots
			y.load(new InputStreamReader(open(cl, "plugin.yml"), "UTF-8"));
			loading = new Object[] { new PluginDescriptionFile(y.getString("name"), y.getString("version"), y.getString("main")), cl };
			Plugin p = (Plugin) cl.loadClass(y.getString("main")).newInstance();
			ConfigurationSection s = y.getConfigurationSection("commands"), c;
			for (String k : s == null ? new HashSet<String>() : s.getKeys(false)) {
				PluginCommand pc = new PluginCommand(k, p);
				if ((c = s.getConfigurationSection(k)) != null) {
					pc.setAliases(c.isString("aliases") ? Arrays.asList(c.getString("aliases")) : c.getStringList("aliases"));
					if (c.isSet("usage")) pc.setUsage(c.getString("usage"));
				}
				commands.add(pc);
			}
			s = y.getConfigurationSection("permissions");
			// Only permissions whose default is true are granted to everyone; Bukkit's op and not
			// op defaults are not read.
			for (String k : s == null ? new HashSet<String>() : s.getKeys(false)) if ((c = s.getConfigurationSection(k)) != null && "true".equals(String.valueOf(c.get("default")))) perms.add(k.toLowerCase());
			plugins.add(p);
			try { p.onLoad(); p.onEnable(); } catch (Throwable t) { t.printStackTrace(); }
			return p;
		} catch (Exception e) { throw new RuntimeException("cannot load the plugin " + f, e); }
	}

	public void stop() {
		if (stopped) return;
		stopped = true;
		for (Plugin p : plugins) try { p.onDisable(); } catch (Throwable t) { t.printStackTrace(); }
		tasks.clear();
		handlers.clear();
	}

	public void registerEvents(Listener l, Plugin p) {
		// Handlers are kept in registration order, and the priority and ignoreCancelled of
		// @EventHandler are ignored, unlike Bukkit, which sorts by priority and skips cancelled
		// events for such handlers.
		Set<Method> ms = new LinkedHashSet<Method>(Arrays.asList(l.getClass().getMethods()));
		ms.addAll(Arrays.asList(l.getClass().getDeclaredMethods()));
		for (Method m : ms) if (m.isAnnotationPresent(EventHandler.class) && m.getParameterTypes().length == 1 && Event.class.isAssignableFrom(m.getParameterTypes()[0])) {
			m.setAccessible(true);
			handlers.add(new Object[] { l, m });
		}
	}
	public void callEvent(Event e) {
		for (Object[] h : handlers.toArray(new Object[0][])) {
			Method m = (Method) h[1];
			if (m.getParameterTypes()[0].isInstance(e)) try { m.invoke(h[0], e); } catch (Exception x) { (x instanceof InvocationTargetException ? x.getCause() : x).printStackTrace(); }
		}
	}

	static class Task implements BukkitTask {
		final int id;
		final long at;
		final Runnable r;
		Task(int id, long at, Runnable r) { this.id = id; this.at = at; this.r = r; }
		public int getTaskId() { return id; }
	}
	public int scheduleSyncDelayedTask(Plugin p, Runnable r, long delay) { return runTaskLater(p, r, delay).getTaskId(); }
	public BukkitTask runTaskLater(Plugin p, Runnable r, long delay) { Task t = new Task(++ids, tick + Math.max(1, delay), r); tasks.add(t); return t; }
	/**
	 * Time advances only through run() and the wait action, never with the clock as on a real
	 * server, so delayed tasks fire only then.
	 */
	private void tick() {
		tick++;
		for (;;) {
			Task n = null;
			for (Task t : tasks) if (t.at <= tick && (n == null || t.at < n.at)) n = t;
			if (n == null) return;
			tasks.remove(n);
			try { n.r.run(); } catch (Throwable t) { t.printStackTrace(); }
		}
	}

	public PluginCommand getCommand(String name, Plugin p) { PluginCommand c = find(name); return c != null && c.getPlugin() == p ? c : null; }
	private PluginCommand find(String label) {
		for (PluginCommand c : commands) if (c.getName().equalsIgnoreCase(label)) return c;
		for (PluginCommand c : commands) for (String a : c.getAliases()) if (a.equalsIgnoreCase(label)) return c;
		return null;
	}
	public boolean dispatchCommand(CommandSender s, String line) {
		String[] a = line.split(" ");
		PluginCommand c = find(a[0]);
		if (c == null) { s.sendMessage("Unknown command. Type \"/help\" for help."); return false; }
		try { c.execute(s, a[0], Arrays.copyOfRange(a, 1, a.length)); }
		catch (Throwable t) { t.printStackTrace(); s.sendMessage("§cAn internal error occurred while attempting to perform this command"); }
		return true;
	}

	public Player getPlayer(String name) { return players.get(name.toLowerCase()); }
	public Collection<? extends Player> getOnlinePlayers() { return Collections.unmodifiableList(new ArrayList<CraftPlayer>(players.values())); }
	public World getWorld(String name) { return world.getName().equalsIgnoreCase(name) ? world : null; }
	private CraftPlayer pl(String name) {
		CraftPlayer p = players.get(name.toLowerCase());
		if (p == null) throw new IllegalArgumentException("no player " + name);
		return p;
	}
	private static double d(String s) { return Double.parseDouble(s); }

	// One console action (see HOST.md), then 20 ticks.
	public void run(String action) {
		String line = action.trim(), a[] = line.split(" +");
		if (line.isEmpty()) return;
		try { act(line, a); } catch (Exception e) { out("! bad action: " + line + " (" + e + ")"); }
		for (int i = 0; i < 20; i++) tick();
	}
	private void act(String line, String[] a) {
		CraftPlayer p = a[0].matches("quit|say|move|hold|use|tap|click|sign|hit|die|drop|pickup|show") ? pl(a[1]) : null;
		switch (a[0]) {
		case "join":
			if (players.containsKey(a[1].toLowerCase())) throw new IllegalArgumentException(a[1] + " is online");
			players.put(a[1].toLowerCase(), p = new CraftPlayer(this, a[1], a.length > 2 && a[2].equals("op")));
			out("* " + a[1] + " joined");
			callEvent(new PlayerJoinEvent(p));
			break;
		case "quit":
			callEvent(new PlayerQuitEvent(p));
			players.remove(a[1].toLowerCase());
			out("* " + p.getName() + " quit");
			break;
		case "say":
			String t = line.split(" +", 3)[2];
			if (t.startsWith("/")) {
				PlayerCommandPreprocessEvent e = new PlayerCommandPreprocessEvent(p, t);
				callEvent(e);
				if (!e.isCancelled()) dispatchCommand(p, t.substring(1));
			} else {
				// The chat event fires on the calling thread with its async flag false, whereas a
				// real server fires player chat asynchronously.
				AsyncPlayerChatEvent e = new AsyncPlayerChatEvent(false, p, t, new LinkedHashSet<Player>(players.values()));
				callEvent(e);
				if (!e.isCancelled()) for (Player r : e.getRecipients()) r.sendMessage(String.format(e.getFormat(), p.getName(), t));
			}
			break;
		case "console": dispatchCommand(console, line.split(" +", 2)[1]); break;
		// Moving sets the location directly and fires no PlayerMoveEvent, unlike real movement.
		case "move": p.loc = new Location(world, d(a[2]), d(a[3]), d(a[4]), a.length > 6 ? (float) d(a[5]) : p.loc.getYaw(), a.length > 6 ? (float) d(a[6]) : p.loc.getPitch()); break;
		case "hold":
			int h = Integer.parseInt(a[2]);
			if (h < 0 || h > 8) throw new IllegalArgumentException("slot " + h);
			p.inv.held = h;
			break;
		case "use": callEvent(new PlayerInteractEvent(p, Action.RIGHT_CLICK_AIR, p.inv.c[p.inv.held], null)); break;
		case "tap": callEvent(new PlayerInteractEvent(p, Action.RIGHT_CLICK_BLOCK, p.inv.c[p.inv.held], world.getBlockAt(Integer.parseInt(a[2]), Integer.parseInt(a[3]), Integer.parseInt(a[4])))); break;
		case "click":
			int s = Integer.parseInt(a[2]);
			if (p.open == null || s < 0 || s >= p.open.getSize()) throw new IllegalArgumentException(p.open == null ? a[1] + " has no open inventory" : "slot " + s);
			InventoryClickEvent ce = new InventoryClickEvent(new InventoryView(p.open, p), s);
			callEvent(ce);
			out(ce.isCancelled() ? "* click cancelled" : "* " + a[1] + " clicked slot " + s);
			break;
		case "sign":
			int x = Integer.parseInt(a[2]), y = Integer.parseInt(a[3]), z = Integer.parseInt(a[4]);
			String[] q = line.split(" +", 6), l = Arrays.copyOf((q.length > 5 ? q[5] : "").split("\\|", -1), 4);
			for (int i = 0; i < 4; i++) if (l[i] == null) l[i] = "";
			SignChangeEvent se = new SignChangeEvent(world.getBlockAt(x, y, z), p, l);
			callEvent(se);
			if (se.isCancelled()) out("* sign cancelled");
			else {
				signs.put(x + " " + y + " " + z, l.clone());
				out("* sign at " + x + " " + y + " " + z + ": " + String.join("|", l));
			}
			break;
		case "hit": pl(a[2]).damage(a.length > 3 ? d(a[3]) : 1, p); break;
		case "die":
			if (p.dead) throw new IllegalArgumentException(a[1] + " is dead");
			p.die(DamageCause.valueOf(a[2]));
			break;
		case "drop":
			ItemStack held = p.inv.c[p.inv.held];
			if (held == null) { out("* " + a[1] + " has nothing to drop"); break; }
			PlayerDropItemEvent de = new PlayerDropItemEvent(p);
			callEvent(de);
			if (de.isCancelled()) out("* drop cancelled");
			else {
				p.inv.c[p.inv.held] = null;
				out("* " + a[1] + " dropped " + held);
			}
			break;
		case "pickup":
			PlayerPickupItemEvent pe = new PlayerPickupItemEvent(p);
			callEvent(pe);
			if (pe.isCancelled()) out("* pickup cancelled");
			else {
				p.inv.addItem(new ItemStack(Material.STONE));
				out("* " + a[1] + " picked up STONE x1");
			}
			break;
		case "show": p.show(); break;
		case "wait": for (int i = Integer.parseInt(a[1]); i > 0; i--) tick(); break;
		case "stop": stop(); break;
		default: out("! unknown action: " + line);
		}
	}

	/**
	 * The world has no terrain: every block is air except coordinates given a sign through the
	 * sign action, which read as a sign post.
	 */
	class CraftWorld implements World {
		public String getName() { return "world"; }
		public Location getSpawnLocation() { return new Location(this, 0, 64, 0); }
		public Block getBlockAt(final int x, final int y, final int z) {
			final String[] l = signs.get(x + " " + y + " " + z);
			return new Block() {
				public Material getType() { return l == null ? Material.AIR : Material.SIGN_POST; }
				public BlockState getState() {
					return l == null ? new BlockState() {} : new Sign() { public String getLine(int i) { return l[i]; } };
				}
			};
		}
	}
	static class Console implements ConsoleCommandSender {
		public void sendMessage(String m) { out("[console] " + m); }
		public String getName() { return "CONSOLE"; }
		public boolean hasPermission(String node) { return true; }
	}
}
