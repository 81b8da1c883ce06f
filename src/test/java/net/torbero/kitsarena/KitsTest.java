/*
 * Tests the kit menus and powers on a scripted server. Players join arena a1, use the lobby item
 * held in a chosen slot, and click menu slots located with menuSlot. The printed output is then
 * searched for messages and for sound and particle names. Owned kits are set by editing
 * players.yml and reloading, so each test starts from a known kit list.
 */
package net.torbero.kitsarena;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.util.Arrays;

import org.bukkit.Material;
import org.bukkit.potion.PotionEffectType;
import org.junit.Test;

/** Jobs 7 to 11: kit selection, the kit shop, and the Healer, Viper and Patator powers. */
public class KitsTest extends StandInServerTest {

	/** Steve, owning the kits, joins the arena a1 and picks the kit from the selector. */
	private void pick(String kit, String... owned) throws IOException {
		arena();
		run("join Steve", "join Alex");
		// The owned list is written to the file, and the reload that follows makes the plugin read
		// it before Steve joins.
		edit("players.yml", "Players.Steve.kits", Arrays.asList(owned));
		run("console ka reload", "say Steve /ka join a1", "say Alex /ka join a1", "hold Steve 0", "use Steve");
		run("click Steve " + menuSlot("Steve", kit));
		// The pick only counts if the player data's current kit became the clicked kit.
		assertEquals(kit, KitsArena.getInstance().getAPI().getPlayer(player("Steve")).getCurrentKits());
	}

	@Test
	public void selectingAKitGivesItsItems() throws IOException {
		arena();
		run("join Steve", "say Steve /ka join a1", "hold Steve 0");
		assertTrue(run("use Steve").contains("Select Kits"));
		// The selector lists only owned kits, so Default is in slot 0 and Archer is absent.
		assertEquals(0, menuSlot("Steve", "Default"));
		assertEquals(-1, menuSlot("Steve", "Archer"));
		run("click Steve 0");
		assertEquals(Material.DIAMOND_SWORD, slot("Steve", 0).getType());
		assertEquals(Material.IRON_HELMET, player("Steve").getInventory().getHelmet().getType());
		// Selecting a kit clears the lobby items, so the emerald shop item is gone.
		assertFalse(player("Steve").getInventory().contains(Material.EMERALD));
		assertEquals("Default", KitsArena.getInstance().currentkit.get(player("Steve")));
	}

	@Test
	public void buyingAKit() throws IOException {
		arena();
		run("join Steve", "join Alex");
		// 1000 coins cover Archer, and the purchase leaves 650 both in memory and in the file.
		edit("players.yml", "Players.Steve.coins", 1000);
		run("console ka reload", "say Steve /ka join a1", "say Alex /ka join a1", "hold Steve 4", "hold Alex 4");
		assertTrue(run("use Steve").contains("Buy Kits"));
		for (String kit : Arrays.asList("Archer", "Viper", "Patator", "Healer", "Woodcutter")) {
			assertTrue(kit, menuSlot("Steve", kit) >= 0);
		}
		// The shop offers only kits not yet owned, so Default is missing from it.
		assertEquals(-1, menuSlot("Steve", "Default"));
		assertTrue(run("click Steve " + menuSlot("Steve", "Archer")).contains("You have bought the kit"));
		assertEquals(650, KitsArena.getInstance().getAPI().getPlayer(player("Steve")).getCoins());
		assertEquals(650, yaml("players.yml").getInt("Players.Steve.coins"));

		run("say Steve /ka leave a1", "say Steve /ka join a1", "hold Steve 4", "use Steve");
		// Once bought, Archer leaves the shop. Slot 53 switches to the selector, which then lists
		// Archer beside Default.
		assertEquals(-1, menuSlot("Steve", "Archer"));
		run("click Steve 53");
		assertTrue(menuSlot("Steve", "Archer") >= 0 && menuSlot("Steve", "Default") >= 0);

		run("use Alex");
		// Alex has no coins, so Healer is refused and he keeps only Default.
		assertTrue(run("click Alex " + menuSlot("Alex", "Healer")).contains("[Alex] §a§l[§e§lKitsArena§a§l] §e§cYou do not have enough coins"));
		assertEquals(Arrays.asList("Default"), KitsArena.getInstance().getAPI().getPlayer(player("Alex")).getKits());
	}

	@Test
	public void healerHealsHimselfUnderACooldown() throws IOException {
		pick("Healer", "Default", "Healer");
		// Alex and Admin stand far off so that nobody is aimed at and the power acts on Steve
		// himself.
		run("move Alex 30 65 30", "move Admin 40 65 40", "hold Steve 1");
		assertTrue(run("use Steve").contains("[Steve] §a§l[§e§lKitsArena§a§l] §e§cYou do not need healing !"));
		// After a 5-damage hit, the power restores full health and prints the level-up sound and
		// heart particles.
		String healed = run("hit Alex Steve 5", "use Steve");
		assertEquals(20, player("Steve").getHealth(), 0);
		assertTrue(healed.contains("[Steve] §a§l[§e§lKitsArena§a§l] §e§eYou have been healed !"));
		assertTrue(healed.contains("LEVEL_UP") && healed.contains("HEART"));
		String refused = run("hit Alex Steve 5", "use Steve");
		// A second use within the cooldown is refused with 29 or 30 seconds left, so the new 5
		// damage stays and health is 15.
		assertTrue(refused.matches("(?s).*§eYou have to wait §b(29|30) §eseconds to redo power\\..*"));
		assertEquals(15, player("Steve").getHealth(), 0);
	}

	@Test
	public void healerHealsThePlayerAimedAt() throws IOException {
		pick("Healer", "Default", "Healer");
		// With yaw and pitch 0, Steve faces along z toward Alex 5 blocks away, so Alex is the
		// target.
		run("move Steve 0 64 0 0 0", "move Alex 0 64 5", "hold Steve 1");
		assertTrue(run("use Steve").contains("[Steve] §a§l[§e§lKitsArena§a§l] §e§bAlex §edoes not need healing !"));
		String healed = run("hit Steve Alex 6", "use Steve");
		assertEquals(20, player("Alex").getHealth(), 0);
		assertTrue(healed.contains("[Steve] §a§l[§e§lKitsArena§a§l] §e§eYou have healed §bAlex !"));
		assertTrue(healed.contains("[Alex] §a§l[§e§lKitsArena§a§l] §e§eYou were healed by §bSteve !"));
		assertTrue(healed.contains("VILLAGER_HAPPY"));
	}

	@Test
	public void viperPoisons() throws IOException {
		pick("Viper", "Default", "Viper");
		// A hit from Alex, who has no kit, must not raise an exception.
		assertFalse("a hit by a player with no kit", run("hit Alex Steve 0.1").contains("Exception"));
		String printed = "";
		// Forty light hits are made, and a single poisoning among them is enough.
		for (int i = 0; i < 40; i++) printed += run("hit Steve Alex 0.1");
		assertTrue(printed.contains("[Steve] §cVous avez empoisonné §3Alex"));
		assertTrue(printed.contains("[Alex] §cVous avez été empoisonné par §3Steve"));
		assertTrue(printed.contains("POISON"));
	}

	@Test
	public void aViperWhoDiedPoisonsNobody() throws IOException {
		pick("Viper", "Default", "Viper");
		// Once Steve has died, his hits must poison no one, even over 40 tries.
		String printed = run("die Steve LAVA");
		for (int i = 0; i < 40; i++) printed += run("hit Steve Alex 0");
		assertFalse(printed.contains("empoisonné"));
	}

	@Test
	public void patatorThrowsAPotatoAtThePlayerAimedAt() throws IOException {
		pick("Patator", "Default", "Patator");
		// Alex stands 5 blocks straight ahead, and one throw takes him from 20 to 16 health.
		run("move Steve 0 64 0 0 0", "move Alex 0 64 5", "hold Steve 1", "use Steve");
		assertEquals(16, player("Alex").getHealth(), 0);
		// An immediate second throw is refused with 4 or 5 seconds left and does no damage.
		assertTrue(run("use Steve").matches("(?s).*§eYou have to wait §b[45] §eseconds to redo power\\..*"));
		assertEquals(16, player("Alex").getHealth(), 0);
	}
}
