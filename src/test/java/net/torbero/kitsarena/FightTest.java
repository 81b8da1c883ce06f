/*
 * Covers what happens when arena players fight and die: kill and death messages, rewards,
 * respawning with the lobby items, rank-ups, the bloods commands and the rank prefix in chat. Each
 * test joins players to arena a1 through inArena, drives hits, deaths and commands as scripted
 * lines, and reads back values through the plugin API or from players.yml.
 */
package net.torbero.kitsarena;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.util.Arrays;

import org.bukkit.Material;
import org.junit.Test;

import net.torbero.kitsarena.player.PlayerData;

/** Jobs 12 to 15: deaths, ranks, bloods and chat. */
public class FightTest extends StandInServerTest {

	private static final String PREFIX = "§a§l[§e§lKitsArena§a§l] §e";

	private PlayerData data(String name) {
		return KitsArena.getInstance().getAPI().getPlayer(player(name));
	}

	private int count(String text, String part) {
		// Splitting on the quoted text with limit -1 keeps trailing empty pieces, so the count
		// stays exact when the text ends with the part. For example, three matches give four
		// pieces.
		return text.split(java.util.regex.Pattern.quote(part), -1).length - 1;
	}

	private void inArena(String... names) {
		arena();
		for (String name : names) run("join " + name, "say " + name + " /ka join a1");
	}

	@Test
	public void deathsInTheArena() {
		inArena("Steve", "Alex");
		// A 20-damage hit kills Alex from full health. He is first moved to 20, 65, 20 so that the
		// respawn at the spawn's x of 10 shows.
		String printed = run("move Alex 20 65 20", "hold Alex 0", "hit Steve Alex 20");
		assertTrue(printed.contains("[Steve] " + PREFIX + "§bAlex §7was killed by §bSteve."));
		assertTrue(printed.contains("[Alex] " + PREFIX + "You have been killed by §bSteve"));
		// Admin, outside the arena, gets no death message, and no item drop is announced.
		assertFalse(printed.contains("[Admin]") || printed.contains("* Alex drops"));
		assertEquals(1, data("Steve").getKills());
		// The coins and the bloods rewarded for one kill are each expected to fall between 1 and
		// 15.
		assertTrue(data("Steve").getCoins() >= 1 && data("Steve").getCoins() <= 15);
		assertTrue(data("Steve").getBloods() >= 1 && data("Steve").getBloods() <= 15);
		assertTrue(printed.contains("[Steve] " + PREFIX + "You killed §bAlex §eyou won §b" + data("Steve").getCoins() + " §ecoins and earned §b" + data("Steve").getBloods() + " §cbloods !"));
		assertEquals(1, data("Alex").getDeaths());
		assertEquals(10, player("Alex").getLocation().getX(), 0);
		// After the respawn, Alex is at full health and holds exactly one compass.
		assertEquals(20, player("Alex").getHealth(), 0);
		assertEquals(Material.COMPASS, slot("Alex", 0).getType());
		assertEquals(1, player("Alex").getInventory().all(Material.COMPASS).size());

		assertTrue(run("die Alex LAVA").contains("[Steve] " + PREFIX + "§bAlex §ejumped into the lava !"));
		assertTrue(run("die Alex FALL").contains("[Alex] " + PREFIX + "§bAlex §ewas taken for a pigeon !"));
		assertTrue(run("die Alex PROJECTILE").contains("§bAlex ate a shot !"));
		// One death by a kill and three environmental deaths make four, with no kill credited to
		// Alex.
		assertEquals(4, data("Alex").getDeaths());
		assertEquals(0, data("Alex").getKills());
	}

	@Test
	public void reachingARankIsAnnouncedOnce() throws IOException {
		// The Killer rank-up command is set to ka list so that the test can count how often it
		// runs.
		edit("ranks.yml", "Ranks.Killer.commands_when_rankup", Arrays.asList("ka list"));
		run("console ka reload");
		inArena("Steve", "Alex", "Bob");
		// 249 bloods plus the kill's reward of at least 1 should reach Killer. The announcement is
		// expected once for each of the three arena players, and the command is expected to run
		// once.
		run("console ka addbloods Steve 249");
		String printed = run("hit Steve Alex 20");
		assertEquals(3, count(printed, "§eSteve §bis now : §eKiller"));
		assertEquals(1, count(printed, "[console] §bList of Arenas: "));
		assertFalse(printed.contains("is now : §eNewbie"));
		assertEquals("Killer", data("Steve").getRank().getName());
		// A later kill keeps the same rank, so nothing is announced again.
		assertFalse(run("hit Steve Alex 20").contains("is now"));
	}

	@Test
	public void bloodsCommands() {
		inArena("Steve");
		run("join Bob", "console ka addbloods Steve 5", "console ka removebloods Steve 2");
		assertEquals(3, data("Steve").getBloods());
		run("console ka resetbloods Steve");
		assertEquals(0, data("Steve").getBloods());
		// Bob is outside the arena, so his bloods are read from players.yml. Admin's add counts (5
		// − 2 = 3), but Bob's own add after the reset leaves 0.
		run("say Admin /ka addbloods Bob 5", "console ka removebloods Bob 2");
		assertEquals(3, yaml("players.yml").getInt("Players.Bob.bloods"));
		run("console ka resetbloods Bob", "say Bob /ka addbloods Bob 9");
		assertEquals(0, yaml("players.yml").getInt("Players.Bob.bloods"));
		assertTrue(run("console ka addbloods Nobody 5").contains("[console] §cNobody is not online !"));
		assertTrue(run("console ka removebloods Bob x").contains("[console] §cx must be an integer !"));
		assertTrue(run("console ka addbloods Bob").contains("Usage: /KitsArena addbloods <Player> <Amount>"));
		assertTrue(run("console ka resetbloods").contains("Usage: /KitsArena resetBloods <Player>"));
	}

	@Test
	public void arenaChatCarriesTheRankPrefix() throws IOException {
		inArena("Steve");
		run("join Alex");
		// By default, arena chat carries the rank prefix and still reaches Alex outside, while
		// Alex's chat keeps the normal format.
		assertTrue(run("say Steve hello").contains("[Alex] §c[§bNewbie§c]Steve §7> hello"));
		assertTrue(run("say Alex hey").contains("[Steve] <Alex> hey"));
		// With chat-only-kitsarenaplayer set, arena chat uses the spaced format and reaches only
		// arena players.
		edit("config.yml", "chat-only-kitsarenaplayer", true);
		String printed = run("console ka reload", "say Steve hi");
		assertTrue(printed.contains("[Steve] §c[§bNewbie§c] §7Steve §7> hi"));
		assertFalse(printed.contains("[Alex]"));
	}
}
