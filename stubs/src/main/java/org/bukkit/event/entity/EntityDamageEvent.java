// Stand-in for the Bukkit 1.8.8 API (not the server's code): damage to an entity and its cause.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.*;

public class EntityDamageEvent extends Event implements Cancellable {
	public enum DamageCause { CONTACT, ENTITY_ATTACK, PROJECTILE, SUFFOCATION, FALL, FIRE, FIRE_TICK, MELTING, LAVA, DROWNING, BLOCK_EXPLOSION, ENTITY_EXPLOSION, VOID, LIGHTNING, SUICIDE, STARVATION, POISON, MAGIC, WITHER, FALLING_BLOCK, THORNS, CUSTOM }
	private final Entity e;
	private final DamageCause cause;
	/**
	 * This stub has no setDamage, so listeners cannot change the damage as they can in Bukkit.
	 */
	private final double damage;
	private boolean c;
	public EntityDamageEvent(Entity e, DamageCause cause, double damage) { this.e = e; this.cause = cause; this.damage = damage; }
	public Entity getEntity() { return e; }
	public DamageCause getCause() { return cause; }
	public double getDamage() { return damage; }
	public boolean isCancelled() { return c; }
	public void setCancelled(boolean c) { this.c = c; }
}
