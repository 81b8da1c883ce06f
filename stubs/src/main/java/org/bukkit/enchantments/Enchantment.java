// Stand-in for the Bukkit 1.8.8 API (not the server's code): the enchantments the plugin names.
package org.bukkit.enchantments;

public class Enchantment {
	public static final Enchantment PROTECTION_ENVIRONMENTAL = new Enchantment("PROTECTION_ENVIRONMENTAL"), DAMAGE_ALL = new Enchantment("DAMAGE_ALL"), ARROW_DAMAGE = new Enchantment("ARROW_DAMAGE");
	private final String name;
	private Enchantment(String name) { this.name = name; }
	public String getName() { return name; }
	public String toString() { return name; }
}
