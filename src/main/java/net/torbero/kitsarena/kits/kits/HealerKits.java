package net.torbero.kitsarena.kits.kits;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.torbero.kitsarena.KitsArena;
import net.torbero.kitsarena.effect.ParticleEffect;
import net.torbero.kitsarena.kits.CustomKits;
import net.torbero.kitsarena.kits.HasPower;
import net.torbero.kitsarena.kits.HasPowerWithItem;
import net.torbero.kitsarena.utils.targeting.TargetInfo;
import net.torbero.kitsarena.utils.targeting.TargetUtils;

import org.bukkit.Bukkit;
import org.bukkit.Color;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.bukkit.util.Vector;

public class HealerKits extends CustomKits implements HasPower, HasPowerWithItem {

	@Override
	public String name() {
		return "Healer";
	}

	@Override
	public String customname() {
		return KitsArena.getInstance().getKitsConfig().get().getString("Kits." + name() + ".name").replace("&", "§");
	}

	@Override
	public void giveKit(Player p) {
		// All four armor pieces follow one pattern: take the meta, tint it, write it back, then
		// add Protection I.
		ItemStack lh = new ItemStack(Material.LEATHER_HELMET, 1);
		LeatherArmorMeta lhh = (LeatherArmorMeta) lh.getItemMeta();
		// The colour is built from blue 0, green 0 and red 51, and all four pieces share it.
		Color orange = Color.fromBGR(0, 0, 51);
		lhh.setColor(orange);
		lh.setItemMeta(lhh);
		lh.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 1);
		

		ItemStack lc = new ItemStack(Material.LEATHER_CHESTPLATE, 1);
		LeatherArmorMeta lch = (LeatherArmorMeta) lc.getItemMeta();
		lch.setColor(orange);
		lc.setItemMeta(lch);
		lc.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 1);

		ItemStack ll = new ItemStack(Material.LEATHER_LEGGINGS, 1);
		LeatherArmorMeta llh = (LeatherArmorMeta) ll.getItemMeta();
		llh.setColor(orange);
		ll.setItemMeta(llh);
		ll.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 1);

		ItemStack lb = new ItemStack(Material.LEATHER_BOOTS, 1);
		LeatherArmorMeta lbh = (LeatherArmorMeta) lb.getItemMeta();
		lbh.setColor(orange);
		lb.setItemMeta(lbh);
		lb.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 1);

		// Sharpness I, with HIDE_ATTRIBUTES keeping the attribute modifiers out of the tooltip.
		ItemStack is = new ItemStack(Material.IRON_SWORD, 1);
		is.addEnchantment(Enchantment.DAMAGE_ALL, 1);
		ItemMeta isItemMeta = is.getItemMeta();
		isItemMeta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
		is.setItemMeta(isItemMeta);

		// Same material, damage value and name as getItem(), so the item handed out matches that
		// one.
		ItemStack heal = new ItemStack(Material.INK_SACK, 1, (short) 1);
		ItemMeta healItemMeta = heal.getItemMeta();
		healItemMeta.setDisplayName("§cHealer");
		heal.setItemMeta(healItemMeta);

		// Armor replaces the armor slots, while the sword and heal item go to the first free
		// inventory slots.
		p.getInventory().setHelmet(lh);
		p.getInventory().setChestplate(lc);
		p.getInventory().setLeggings(ll);
		p.getInventory().setBoots(lb);
		p.getInventory().addItem(is);
		p.getInventory().addItem(heal);
	}

	@Override
	public int slot() {
		return 4;
	}

	@Override
	public ItemStack icon() {
		// The icon is the heal item with fixed lore; customIcon below swaps in the config lore.
		ItemStack heal = new ItemStack(Material.INK_SACK, 1, (short) 1);
		ItemMeta healItemMeta = heal.getItemMeta();
		healItemMeta.setDisplayName(customname());
		healItemMeta.setLore(Arrays.asList("", "§3You can heal yourself ", "§3or heal another player ", "§3by pointing him."));
		heal.setItemMeta(healItemMeta);
		return heal;
	}
	
	@Override
	public int price() {
		return 1600;
	}
	
	@Override
	public ItemStack customIcon() {
		ItemStack heal = new ItemStack(Material.INK_SACK, 1, (short) 1);
		ItemMeta healItemMeta = heal.getItemMeta();
		healItemMeta.setDisplayName(customname());
		List<String> lore = new ArrayList<>();
		for(String str : KitsArena.getInstance().getKitsConfig().get().getStringList("Kits." + name() + ".lore")) {
		  lore.add(str.replace("&", "§"));
		}
		healItemMeta.setLore(lore);
		heal.setItemMeta(healItemMeta);
		return heal;
	}
	
	@Override
	public int customPrice() {
		return KitsArena.getInstance().getKitsConfig().get().getInt("Kits." + name() + ".price");
	}
	
	
	@Override
	public ItemStack getItem() {
		ItemStack heal = new ItemStack(Material.INK_SACK, 1, (short) 1);
		ItemMeta healItemMeta = heal.getItemMeta();
		healItemMeta.setDisplayName("§cHealer");
		heal.setItemMeta(healItemMeta);
		return heal;
	}
	
	@Override
	public void onUse(Player p) {
		// Does nothing unless the caster is in inKitsArena and their current kit name equals
		// Healer, ignoring case.
		if ((KitsArena.getInstance().inKitsArena.contains(p)) && (KitsArena.getInstance().getPlayer(p).getCurrentKits().equalsIgnoreCase("Healer"))) {
		      TargetInfo target = TargetUtils.getTargetInfoPlayer(p, 15, 1.4D, false, true);
		      if (target == null)
		      {
		        // When no target is found, this falls back to a TargetInfo for the caster, so the
		        // self-heal branch runs.
		        target = new TargetInfo(p, 1.0D);
		      }
		      if (target.getPlayer() == p) {
		        // Full health only sends a message; the next check is its exact complement, so
		        // only one of the two runs.
		        if (p.getHealth() >= p.getMaxHealth()) {
		        	p.sendMessage(KitsArena.getInstance().messageutils.healer_notneedheal);
		        }
		        if (p.getHealth() < p.getMaxHealth()) {
		          // The cooldown is checked only once a heal is needed, so using it at full health
		          // never reports the cooldown.
		          if (KitsArena.getInstance().getAPI().getPlayer(p).inCooldown()) {
		            p.sendMessage(KitsArena.getInstance().messageutils.kits_cooldown.replace("%seconds%", String.valueOf(KitsArena.getInstance().getAPI().getPlayer(p).getCooldown())));
		            return;
		          }
		          playEffect(p, target);
		          p.setHealth(p.getMaxHealth());
		          p.sendMessage(KitsArena.getInstance().messageutils.healer_healplayer);
		          // The cooldown is set after the heal and belongs to the caster.
		          KitsArena.getInstance().getAPI().getPlayer(p).setCooldown(30);
		        }
		      }
		      // Healing someone else uses the caster's own cooldown, messages both players, then
		      // fills the target's health.
		      if (target.getPlayer() != p) {
		        if (target.getPlayer().getHealth() >= target.getPlayer().getMaxHealth()) {
		        	p.sendMessage(KitsArena.getInstance().messageutils.healer_other_notneedheal.replace("%player%", target.getPlayer().getName()));
		        }
		        if (target.getPlayer().getHealth() < target.getPlayer().getMaxHealth()) {
		          if (KitsArena.getInstance().getAPI().getPlayer(p).inCooldown()) {
		            p.sendMessage(KitsArena.getInstance().messageutils.kits_cooldown.replace("%seconds%", String.valueOf(KitsArena.getInstance().getAPI().getPlayer(p).getCooldown())));
		            return;
		          }
		          playEffect(p, target);
		          p.sendMessage(KitsArena.getInstance().messageutils.healer_other_healplayer.replace("%player%", target.getPlayer().getName()));
		          target.getPlayer().sendMessage(KitsArena.getInstance().messageutils.healer_other_healbyplayer.replace("%player%", p.getName()));
		          target.getPlayer().setHealth(target.getPlayer().getMaxHealth());
		          KitsArena.getInstance().getAPI().getPlayer(p).setCooldown(30);
		        }
		      }
		    }
	}
	
	
	
	/**
	 * Draws a particle line from the caster's eyes to the target when they differ, then shows
	 * hearts at the target's eyes to every online player, and plays the level-up sound to the
	 * caster only.
	 */
	public void playEffect(Player caster, TargetInfo target)
	  {
	    // Unit vector from the caster's feet to the target's feet; it is used only in the line
	    // loop, which self-heals skip.
	    Vector line = target.getPlayer().getLocation().toVector().subtract(caster.getLocation().toVector()).normalize();
	    if (caster != target.getPlayer())
	    {
	      Location startPoint = caster.getEyeLocation();
	      // One step per whole block of distance: a distance of 7.8 gives 7 steps, placing
	      // particles 1 to 7 blocks along the line.
	      for (int x = (int)target.getDistance(); x > 0; x--)
	      {
	        // startPoint is moved in place, so each step advances one block from the last.
	        startPoint.add(line);
	        for (Player online : Bukkit.getOnlinePlayers())
	        {
	          ParticleEffect.VILLAGER_HAPPY.display(0.0F, 0.0F, 0.0F, 1.0F, 2, startPoint, online);
	          ParticleEffect.VILLAGER_HAPPY.display(0.2F, 0.2F, 0.2F, 1.0F, 2, startPoint, online);
	        }
	      }
	    }
	    for (Player online : Bukkit.getOnlinePlayers()) {
	      ParticleEffect.HEART.display(0.6F, 0.6F, 0.6F, 1.0F, 3, target.getPlayer().getEyeLocation(), online);
	    }
	    caster.playSound(caster.getLocation(), Sound.LEVEL_UP, 0.5F, 1.3F);
	  }

}
