// Stand-in for the Bukkit 1.8.8 API (not the server's code): the effect types the plugin names.
package org.bukkit.potion;

public class PotionEffectType {
	public static final PotionEffectType POISON = new PotionEffectType("POISON");
	private final String name;
	private PotionEffectType(String name) { this.name = name; }
	public String getName() { return name; }
}
