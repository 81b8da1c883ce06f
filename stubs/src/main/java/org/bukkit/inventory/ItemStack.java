// Stand-in for the Bukkit 1.8.8 API (not the server's code): an item stack whose meta is handed out and stored as copies.
package org.bukkit.inventory;

import java.util.*;
import org.bukkit.*;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.*;

public class ItemStack implements Cloneable {
	private final Material type;
	private final int amount;
	private short durability;
	private Meta meta;
	public ItemStack(Material type) { this(type, 1); }
	public ItemStack(Material type, int amount) { this(type, amount, (short) 0); }
	public ItemStack(Material type, int amount, short durability) { this.type = type; this.amount = amount; this.durability = durability; }
	public Material getType() { return type; }
	public void setDurability(short d) { durability = d; }
	public ItemMeta getItemMeta() { return type == Material.AIR ? null : meta == null ? new Meta() : meta.copy(); }
	public boolean setItemMeta(ItemMeta m) { meta = m == null ? null : ((Meta) m).copy(); return true; }
	public boolean hasItemMeta() { return meta != null && !meta.equals(new Meta()); }
	/**
	 * Adds any enchantment at any level, unlike Bukkit, which throws IllegalArgumentException when
	 * the item cannot take it or the level is out of range.
	 */
	public void addEnchantment(Enchantment e, int level) { ItemMeta m = getItemMeta(); m.addEnchant(e, level, true); setItemMeta(m); }
	private Meta meta() { return hasItemMeta() ? meta : null; }
	public boolean isSimilar(ItemStack o) { return o != null && o.type == type && o.durability == durability && Objects.equals(meta(), o.meta()); }
	public boolean equals(Object o) { return o instanceof ItemStack && isSimilar((ItemStack) o) && ((ItemStack) o).amount == amount; }
	public int hashCode() { return Objects.hash(type, amount, durability, meta()); }
	public ItemStack clone() { ItemStack s = new ItemStack(type, amount, durability); s.meta = meta == null ? null : meta.copy(); return s; }
	public String toString() {
		String s = type + (durability != 0 ? ":" + durability : "") + " x" + amount;
		if (meta == null) return s;
		return s + (meta.name != null ? " name " + meta.name : "") + (meta.hasLore() ? " lore " + meta.lore : "") + (meta.ench.isEmpty() ? "" : " ench " + meta.ench)
				+ (meta.flags.isEmpty() ? "" : " flags " + meta.flags) + (meta.color != null ? " " + meta.color : "");
	}

	// The one meta class: every item's meta may be cast to LeatherArmorMeta.
	static class Meta implements LeatherArmorMeta {
		String name;
		List<String> lore;
		Map<Enchantment, Integer> ench = new LinkedHashMap<Enchantment, Integer>();
		Set<ItemFlag> flags = EnumSet.noneOf(ItemFlag.class);
		Color color;
		Meta copy() { Meta m = new Meta(); m.name = name; m.setLore(lore); m.ench.putAll(ench); m.flags.addAll(flags); m.color = color; return m; }
		public String getDisplayName() { return name; }
		public void setDisplayName(String n) { name = n; }
		public boolean hasLore() { return lore != null && !lore.isEmpty(); }
		public List<String> getLore() { return lore == null ? null : new ArrayList<String>(lore); }
		public void setLore(List<String> l) { lore = l == null ? null : new ArrayList<String>(l); }
		/**
		 * The ignore flag is not read, so every level is stored; Bukkit's meta refuses an
		 * out-of-range level and returns false unless the flag is true.
		 */
		public boolean addEnchant(Enchantment e, int level, boolean ignore) { return !Objects.equals(ench.put(e, level), level); }
		public void addItemFlags(ItemFlag... f) { flags.addAll(Arrays.asList(f)); }
		public void setColor(Color c) { color = c; }
		private List<String> l() { return hasLore() ? lore : null; }
		public boolean equals(Object o) {
			if (!(o instanceof Meta)) return false;
			Meta m = (Meta) o;
			return Objects.equals(name, m.name) && Objects.equals(l(), m.l()) && ench.equals(m.ench) && flags.equals(m.flags) && Objects.equals(color, m.color);
		}
		public int hashCode() { return Objects.hash(name, l(), ench, flags, color); }
	}
}
