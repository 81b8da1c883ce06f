// Stand-in for CraftBukkit's inventories (not the server's code): slots keep copies of the items put in, air as null.
package org.bukkit.craftbukkit.v1_8_R3.inventory;

import java.util.*;
import org.bukkit.Material;
import org.bukkit.inventory.*;

public class CraftInventory implements Inventory {
	public final ItemStack[] c;
	private final int size;
	private final String title;
	public CraftInventory(InventoryHolder h, int size, String title) { this(size, size, title); }
	CraftInventory(int slots, int size, String title) { c = new ItemStack[slots]; this.size = size; this.title = title; }
	public static boolean full(ItemStack s) { return s != null && s.getType() != Material.AIR; }
	public int getSize() { return size; }
	public String getName() { return title; }
	public ItemStack getItem(int i) { return c[i]; }
	public void setItem(int i, ItemStack s) { c[i] = full(s) ? s.clone() : null; }
	/**
	 * Each item takes the first empty slot whole and never tops up a similar partial stack or
	 * splits by maximum stack size, unlike Bukkit, which fills matching stacks first.
	 */
	public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
		HashMap<Integer, ItemStack> left = new HashMap<Integer, ItemStack>();
		for (int k = 0, i; k < items.length; k++) {
			for (i = 0; i < size && c[i] != null; i++);
			if (i < size) setItem(i, items[k]); else left.put(k, items[k]);
		}
		return left;
	}
	public ItemStack[] getContents() { return Arrays.copyOf(c, size); }
	public void setContents(ItemStack[] items) { for (int i = 0; i < size; i++) setItem(i, i < items.length ? items[i] : null); }
	public void clear() { Arrays.fill(c, 0, size, null); }
	public boolean contains(Material m) { return !all(m).isEmpty(); }
	public HashMap<Integer, ItemStack> all(Material m) {
		HashMap<Integer, ItemStack> r = new HashMap<Integer, ItemStack>();
		for (int i = 0; i < size; i++) if (c[i] != null && c[i].getType() == m) r.put(i, c[i]);
		return r;
	}

	// A player's: slots 0-35, then boots, leggings, chestplate and helmet at 36-39.
	public static class Player extends CraftInventory implements PlayerInventory {
		public int held;
		public Player() { super(40, 36, "container.inventory"); }
		public ItemStack[] getArmorContents() { return Arrays.copyOfRange(c, 36, 40); }
		public void setArmorContents(ItemStack[] a) { for (int i = 0; i < 4; i++) setItem(36 + i, a != null && i < a.length ? a[i] : null); }
		public void setBoots(ItemStack s) { setItem(36, s); }
		public void setLeggings(ItemStack s) { setItem(37, s); }
		public void setChestplate(ItemStack s) { setItem(38, s); }
		public ItemStack getHelmet() { return c[39]; }
		public void setHelmet(ItemStack s) { setItem(39, s); }
	}
}
