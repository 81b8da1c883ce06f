package net.torbero.kitsarena;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

/** Jobs 1 and 18: the files, the update check, edits that survive a restart, and /ka reload. */
public class StartTest extends StandInServerTest {

	@Test
	public void firstStartCreatesEveryFile() {
		YamlConfiguration config = yaml("config.yml"), messages = yaml("messages.yml"), kits = yaml("kits.yml"), ranks = yaml("ranks.yml");
		assertEquals("&a&l[&e&lKitsArena&a&l] &e", config.getString("prefix"));
		assertEquals(345, config.getInt("Items.Kit-Selector.type"));
		for (String key : Arrays.asList("nopermission", "death_player", "healer_notneedheal", "healer_other_healbyplayer")) {
			assertTrue(key, messages.contains(key));
		}
		for (String kit : Arrays.asList("Default", "Archer", "Viper", "Patator", "Healer", "Woodcutter")) {
			assertEquals("&e" + kit, kits.getString("Kits." + kit + ".name"));
			assertFalse(kit, kits.getStringList("Kits." + kit + ".lore").isEmpty());
		}
		assertEquals(350, kits.getInt("Kits.Archer.price"));
		assertEquals(250, ranks.getInt("Ranks.Killer.blood-required"));
		assertEquals(500, ranks.getInt("Ranks.Destructor.blood-required"));
		assertTrue(ranks.contains("Ranks.Newbie.blood-required"));
		assertTrue(file("arenas.yml").exists() && file("players.yml").exists());
	}

	@Test
	public void editsSurviveRestartAndApplyOnReload() throws IOException {
		edit("messages.yml", "nopermission", "&cNot you !");
		edit("kits.yml", "Kits.Archer.price", 90);
		// The assertions below fail if the new start rewrites the edited files with default
		// values.
		restart();
		assertEquals("&cNot you !", yaml("messages.yml").getString("nopermission"));
		assertEquals(90, yaml("kits.yml").getInt("Kits.Archer.price"));
		// Steve joins without op, so /ka create is refused with the edited nopermission text, its
		// & codes turned into §.
		assertTrue(run("join Steve", "say Steve /ka create a2").contains("[Steve] §cNot you !"));

		edit("messages.yml", "nopermission", "&cStill not you !");
		edit("config.yml", "prefix", "&6Arena> ");
		edit("kits.yml", "Kits.Archer.name", "&dBowman");
		edit("kits.yml", "Kits.Archer.price", 120);
		// Admin joins as op, so deleting the unknown arena nowhere prints the failure message
		// under the reloaded prefix.
		String printed = run("console ka reload", "say Steve /ka create a2", "join Admin op", "say Admin /ka delete nowhere");
		assertTrue(printed.contains("[Steve] §cStill not you !"));
		assertTrue(printed.contains("[Admin] §6Arena> §cCouldn't find this arena !"));

		arena();
		// Right-clicking with hotbar slot 4 held opens the menu that menuSlot then searches for
		// the renamed kit.
		run("say Steve /ka join a1", "hold Steve 4", "use Steve");
		int slot = menuSlot("Steve", "Bowman");
		assertTrue(slot >= 0);
		assertTrue(player("Steve").getOpenInventory().getTopInventory().getItem(slot).getItemMeta().getLore().contains("§3Price: §b120 §3coins"));
	}

	@Test
	public void updateCheckSaysWhetherANewerVersionIsPublished() throws IOException {
		// With no actions, run() returns everything printed since @Before, including the startup
		// update check.
		String printed = run();
		assertTrue("nothing listens where the check asks", printed.contains("java.net.ConnectException"));
		assertTrue(printed.contains("KitsArena > Enable"));
		HttpServer page = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		// A one-element array lets the handler lambda serve a value that is changed between
		// restarts.
		String[] published = { "1.1" };
		page.createContext("/", exchange -> {
			// The request must end with 37374, which follows the ?resource= given below.
			assertTrue(exchange.getRequestURI().toString().endsWith("37374"));
			byte[] body = published[0].getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream os = exchange.getResponseBody()) {
				os.write(body);
			}
		});
		page.start();
		String url = System.getProperty("kitsarena.updater.url");
		try {
			// Port 0 above asked for any free port, read back here to build the URL the updater is
			// sent to.
			System.setProperty("kitsarena.updater.url", "http://127.0.0.1:" + page.getAddress().getPort() + "/?resource=");
			restart();
			assertTrue(run().contains("KitsArena > A new version is available: 1.1"));
			published[0] = "1.0";
			restart();
			assertTrue(run().contains("KitsArena > The plugin is up to date"));
		} finally {
			page.stop(0);
			System.setProperty("kitsarena.updater.url", url);
		}
	}
}
