// Stand-in for the Bukkit 1.8.8 API (not the server's code): health (Damageable's members folded in), effects, sight.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.potion.PotionEffect;

public interface LivingEntity extends Entity {
	double getHealth();
	void setHealth(double h);
	double getMaxHealth();
	void setMaxHealth(double h);
	void damage(double amount, Entity source);
	Location getEyeLocation();
	Player getKiller();
	boolean addPotionEffect(PotionEffect e);
	boolean hasLineOfSight(Entity other);
}
