// Stand-in for CraftBukkit's player (not the server's code): a player driven by console actions, printing what happens to it.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import static org.bukkit.craftbukkit.v1_8_R3.CraftServer.*;
import java.util.*;
import net.minecraft.server.v1_8_R3.EntityPlayer;
import org.bukkit.*;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.craftbukkit.v1_8_R3.inventory.CraftInventory;
import org.bukkit.entity.*;
import org.bukkit.event.entity.*;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.inventory.*;
import org.bukkit.potion.*;

public class CraftPlayer implements Player {
	private static final String DEATHS = "LAVA tried to swim in lava|FALL hit the ground too hard|DROWNING drowned|PROJECTILE was shot|FIRE went up in flames|FIRE_TICK burned to death|SUFFOCATION suffocated in a wall|VOID fell out of the world|STARVATION starved to death|MAGIC was killed by magic|POISON was killed by magic";
	private final CraftServer s;
	private final String name;
	private final boolean op;
	private final EntityPlayer handle = new EntityPlayer(this);
	private final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<PotionEffectType, PotionEffect>();
	public final CraftInventory.Player inv = new CraftInventory.Player();
	public Location loc;
	public Inventory open;
	public boolean dead;
	private double hp = 20, max = 20;
	private Player killer;
	private EntityDamageEvent cause;

	public CraftPlayer(CraftServer s, String name, boolean op) { this.s = s; this.name = name; this.op = op; loc = s.world.getSpawnLocation(); }
	public EntityPlayer getHandle() { return handle; }
	public String getName() { return name; }
	public Player getPlayer() { return this; }
	public String toString() { return "CraftPlayer{name=" + name + "}"; }
	public void sendMessage(String m) { out("[" + name + "] " + m); }
	public boolean hasPermission(String node) { return op || s.perms.contains(node.toLowerCase()); }
	public PlayerInventory getInventory() { return inv; }
	/**
	 * The body is empty here, so nothing is resent; CraftBukkit's updateInventory sends the
	 * player's whole inventory to the client again.
	 */
	public void updateInventory() {}
	public Location getLocation() { return loc.clone(); }
	public Location getEyeLocation() { return getLocation().add(0, 1.62, 0); }
	public World getWorld() { return loc.getWorld(); }
	/**
	 * Only compares worlds, so any entity in the same world counts as seen; Bukkit also traces the
	 * blocks between the two.
	 */
	public boolean hasLineOfSight(Entity o) { return o.getWorld() == getWorld(); }
	/**
	 * Always succeeds and fires no PlayerTeleportEvent, unlike CraftBukkit, which fires one and
	 * returns false when a listener cancels it.
	 */
	public boolean teleport(Location l) { loc = l.clone(); out("* " + name + " teleported to " + loc(l)); return true; }
	public void playSound(Location l, Sound snd, float volume, float pitch) { out("* " + name + " hears " + snd); }
	/**
	 * Always replaces an effect of the same type and returns true; Bukkit's one-argument
	 * addPotionEffect returns false and keeps the old effect when the type is already active.
	 */
	public boolean addPotionEffect(PotionEffect e) {
		effects.put(e.getType(), e);
		out("* " + name + " gets effect " + e.getType().getName() + " " + e.getAmplifier() + " for " + e.getDuration() + " ticks");
		return true;
	}
	public InventoryView openInventory(Inventory i) { open = i; out("* " + name + " opens inventory " + i.getName()); return new InventoryView(i, this); }
	public InventoryView getOpenInventory() { return new InventoryView(open != null ? open : new CraftInventory(this, 5, "container.crafting"), this); }
	public void closeInventory() { if (open != null) out("* " + name + " closes inventory " + open.getName()); open = null; }
	public double getHealth() { return hp; }
	public double getMaxHealth() { return max; }
	/**
	 * Takes any value, zero or negative too; Bukkit rejects a maximum that is not above zero with
	 * an IllegalArgumentException.
	 */
	public void setMaxHealth(double m) { max = m; hp = Math.min(hp, m); }
	public void setHealth(double h) {
		if (h < 0 || h > max) throw new IllegalArgumentException("Health must be between 0 and " + max + ", but was " + h);
		hp = h;
		if (h == 0 && !dead) die();
	}
	public Player getKiller() { return killer; }
	public EntityDamageEvent getLastDamageCause() { return cause; }
	public void damage(double d, Entity src) {
		if (dead) return;
		EntityDamageByEntityEvent e = new EntityDamageByEntityEvent(src, this, DamageCause.ENTITY_ATTACK, d);
		s.callEvent(e);
		if (e.isCancelled()) { out("* hit on " + name + " cancelled"); return; }
		cause = e;
		killer = src instanceof Player ? (Player) src : null;
		hp = Math.max(0, hp - e.getDamage());
		out("* " + name + " takes " + n(e.getDamage()) + " damage from " + src.getName() + ", health " + n(hp));
		if (hp == 0) die();
	}
	public void die(DamageCause c) { cause = new EntityDamageEvent(this, c, hp); killer = null; hp = 0; die(); }
	private void die() {
		dead = true;
		hp = 0;
		List<ItemStack> drops = new ArrayList<ItemStack>();
		for (ItemStack i : inv.c) if (i != null) drops.add(i);
		String m = name + " died";
		if (killer != null) m = name + " was slain by " + killer.getName();
		else if (cause != null) for (String d : DEATHS.split("\\|")) if (d.startsWith(cause.getCause() + " ")) m = name + d.substring(d.indexOf(' '));
		out("* " + name + " died");
		PlayerDeathEvent e = new PlayerDeathEvent(this, drops, 0, m);
		s.callEvent(e);
		for (ItemStack i : e.getDrops()) out("* " + name + " drops " + i);
		inv.clear();
		inv.setArmorContents(null);
		effects.clear();
		if (e.getDeathMessage() != null) for (Player p : s.getOnlinePlayers()) p.sendMessage(e.getDeathMessage());
	}
	public void respawn() {
		if (!dead) return;
		dead = false;
		hp = max = 20;
		killer = null;
		cause = null;
		open = null;
		loc = s.world.getSpawnLocation();
		out("* " + name + " respawns at " + loc(loc));
	}
	public void show() {
		String p = "* " + name, arm[] = { "boots", "leggings", "chestplate", "helmet" };
		out(p + " at " + loc(loc) + " health " + n(hp) + "/" + n(max) + " slot " + inv.held + (dead ? " dead" : ""));
		for (int i = 0; i < 40; i++) if (inv.c[i] != null) out(p + (i < 36 ? " slot " + i : " " + arm[i - 36]) + ": " + inv.c[i]);
		if (open != null) out(p + " open " + open.getName());
		for (int i = 0; open != null && i < open.getSize(); i++) if (open.getItem(i) != null) out(p + " open slot " + i + ": " + open.getItem(i));
		for (PotionEffect e : effects.values()) out(p + " effect " + e.getType().getName() + " " + e.getAmplifier() + " " + e.getDuration());
	}
}
