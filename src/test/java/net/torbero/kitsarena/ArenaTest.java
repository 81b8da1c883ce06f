/*
 * Exercises arena membership end to end on a scripted server. Commands and actions are run as text
 * lines, and the returned output, with each message tagged by its recipient's name in brackets, is
 * searched. Positions, inventories and saved YAML are also checked. Each test first sets up arena
 * a1 with arena(), whose spawn the assertions expect at 10, 65, 10.
 */
package net.torbero.kitsarena;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.junit.Test;

import net.torbero.kitsarena.kits.kits.DefaultKits;
import net.torbero.kitsarena.kits.kits.ViperKits;

/** Jobs 2, 5, 6, 16, 17 and 20: joining and leaving, signs, arena rules, quitting, stopping, the API. */
public class ArenaTest extends StandInServerTest {

	/**
	 * Compares all three coordinates as one list so that a failure shows the whole position.
	 */
	private void assertAt(String name, double x, double y, double z) {
		Location l = player(name).getLocation();
		assertEquals(Arrays.asList(x, y, z), Arrays.asList(l.getX(), l.getY(), l.getZ()));
	}

	@Test
	public void joinAndLeave() {
		arena();
		// Steve picks up an item and stands at 3, 64, 4 first, so the test can later check that
		// leaving restores both his items and his place.
		run("join Steve", "pickup Steve", "move Steve 3 64 4");
		String joined = run("say Steve /ka join a1");
		assertTrue(joined.contains("[Steve] §a§l[§e§lKitsArena§a§l] §ePlugin created by Nordwind"));
		assertAt("Steve", 10, 65, 10);
		assertEquals(Material.COMPASS, slot("Steve", 0).getType());
		assertEquals("§eSelect Kits", slot("Steve", 0).getItemMeta().getDisplayName());
		assertEquals(Material.EMERALD, slot("Steve", 4).getType());
		// The player's own stone is held away while he is in the arena.
		assertFalse(player("Steve").getInventory().contains(Material.STONE));
		assertEquals(0, KitsArena.getInstance().getAPI().getPlayer(player("Steve")).getKills());
		assertEquals("Newbie", KitsArena.getInstance().getAPI().getPlayer(player("Steve")).getRank().getName());

		// A second join, a leave of the wrong arena and a leave outside any arena each give their
		// own refusal.
		assertTrue(run("say Steve /ka join a1").contains("You are already in a arena !"));
		assertTrue(run("say Steve /ka leave a2").contains("You are not in this arena !"));
		run("say Steve /ka leave a1");
		assertAt("Steve", 3, 64, 4);
		assertTrue(player("Steve").getInventory().contains(Material.STONE));
		assertTrue(run("say Steve /ka leave a1").contains("You are not in an arena !"));
		assertTrue(run("say Steve /ka join nowhere").contains("Couldn't find this arena !"));
		// A freshly created arena has no spawn yet, so joining it is refused.
		assertTrue(run("say Admin /ka create a3", "say Steve /ka join a3").contains("Spawn not defined for a3"));
	}

	@Test
	public void signs() {
		arena();
		// Sign lines are separated by |. The header is written once with capitals and once in
		// lower case, and both must be recognised.
		run("join Steve", "sign Admin 5 64 5 [KitsArena]|join|a1|", "sign Admin 6 64 5 [kitsarena]|leave|a1|");
		Sign join = (Sign) Bukkit.getWorld("world").getBlockAt(5, 64, 5).getState();
		assertEquals("§3[§e§lKitsArena§3]", join.getLine(0));
		assertEquals("§3a1", join.getLine(2));
		// An unknown arena name is reported to the placer. A player without permission gets a
		// refusal and the sign keeps its raw header, as the next check shows.
		assertTrue(run("sign Admin 7 64 5 [KitsArena]|join|nowhere|").contains("[Admin] §a§l[§e§lKitsArena§a§l] §e §cArena name is invalid !"));
		assertTrue(run("sign Steve 8 64 5 [KitsArena]|join|a1|").contains("[Steve] §cYou don't have permission to do this."));
		assertEquals("[KitsArena]", ((Sign) Bukkit.getWorld("world").getBlockAt(8, 64, 5).getState()).getLine(0));

		run("tap Steve 5 64 5");
		assertTrue(KitsArena.getInstance().inKitsArena.contains(player("Steve")));
		assertAt("Steve", 10, 65, 10);
		run("tap Steve 6 64 5");
		assertFalse(KitsArena.getInstance().inKitsArena.contains(player("Steve")));
		// Leaving by sign returns Steve to where he stood before joining, here 0, 64, 0.
		assertAt("Steve", 0, 64, 0);
	}

	@Test
	public void onlyArenaCommandsAndNoItemsInTheArena() {
		arena();
		run("join Steve", "say Steve /ka join a1");
		// Other commands are blocked in the arena, the plugin's own command passes in any letter
		// case, and Admin outside the arena gets the server's normal answer.
		assertTrue(run("say Steve /spawn").contains("[Steve] §a§l[§e§lKitsArena§a§l] §eYou can use only the KitsArena commands !"));
		assertFalse(run("say Steve /KA help 1").contains("only the KitsArena commands"));
		assertTrue(run("say Admin /spawn").contains("Unknown command"));
		// Dropping the selector and picking up items are expected to change nothing in the arena:
		// the compass stays in slot 0 and no stone appears.
		run("hold Steve 0", "drop Steve", "pickup Steve");
		assertEquals(Material.COMPASS, slot("Steve", 0).getType());
		assertFalse(player("Steve").getInventory().contains(Material.STONE));
	}

	@Test
	public void serverJoinQuitAndStop() {
		arena();
		run("join Steve");
		// A first server join creates the player's entry with only the Default kit and no coins.
		assertEquals(Arrays.asList("Default"), yaml("players.yml").getStringList("Players.Steve.kits"));
		assertEquals(0, yaml("players.yml").getInt("Players.Steve.coins"));
		run("say Steve /ka join a1", "console ka addbloods Steve 5", "quit Steve");
		assertEquals(5, yaml("players.yml").getInt("Players.Steve.bloods"));
		assertTrue(KitsArena.getInstance().inKitsArena.isEmpty());

		run("join Alex", "pickup Alex", "move Alex 2 64 2", "say Alex /ka join a1", "console ka addbloods Alex 7");
		Player alex = player("Alex");
		// Stopping the server with Alex still in the arena must put him back at x 2, return his
		// stone and save his 7 bloods.
		server.stop();
		server = null;
		assertEquals(2, alex.getLocation().getX(), 0);
		assertTrue(alex.getInventory().contains(Material.STONE));
		assertEquals(7, yaml("players.yml").getInt("Players.Alex.bloods"));
	}

	@Test
	public void apiForOtherPlugins() {
		arena();
		run("join Steve", "say Steve /ka join a1");
		KitsArena main = KitsArena.getInstance();
		Player steve = player("Steve");
		assertEquals(0, main.getAPI().getPlayer(steve).getCoins());
		assertEquals(Arrays.asList("Default"), main.getAPI().getPlayerAccount().getAllKits(steve));
		assertEquals("a1", main.kitsPlayer.get(steve));
		// Admin, who never joined an arena, has no player data through the API.
		assertNull(main.getAPI().getPlayer(player("Admin")));
		// Viper and Healer count as kits with a power, whether asked by class or by name, and
		// Default counts as neither.
		assertTrue(main.isKitWithPower(ViperKits.class) && main.isKitWithPower("Healer"));
		assertFalse(main.isKitWithPower(DefaultKits.class) || main.isKitWithPower("Default"));
	}
}
