package net.torbero.kitsarena;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

/**
 * Runs the plugin on the stand-in server, loaded from target/classes as the server loads any
 * plugin, and drives it with the server's console actions.
 */
public abstract class StandInServerTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	protected CraftServer server;
	private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
	private final PrintStream out = System.out, err = System.err;

	@Before
	public void startServer() throws IOException {
		PrintStream capture = new PrintStream(printed, true, "UTF-8");
		System.setOut(capture);
		System.setErr(capture);
		start();
	}

	@After
	public void stopServer() {
		if (server != null) server.stop();
		System.setOut(out);
		System.setErr(err);
	}

	protected void start() {
		server = new CraftServer(folder.getRoot());
		server.loadPlugin(new File("target/classes"));
	}

	protected void restart() {
		server.stop();
		start();
	}

	/** Runs the actions and returns all that was printed since the last call. */
	protected String run(String... actions) {
		for (String action : actions) server.run(action);
		String text = new String(printed.toByteArray(), StandardCharsets.UTF_8);
		printed.reset();
		return text;
	}

	/** An operator Admin makes the arena a1 with its spawn at 10 65 10. */
	protected void arena() {
		run("join Admin op", "say Admin /ka create a1", "move Admin 10 65 10", "say Admin /ka setspawn a1");
	}

	protected File file(String name) {
		return new File(folder.getRoot(), "plugins/KitsArena/" + name);
	}

	protected YamlConfiguration yaml(String name) {
		return YamlConfiguration.loadConfiguration(file(name));
	}

	protected void edit(String name, String path, Object value) throws IOException {
		YamlConfiguration yaml = yaml(name);
		yaml.set(path, value);
		yaml.save(file(name));
	}

	protected Player player(String name) {
		return Bukkit.getPlayer(name);
	}

	protected ItemStack slot(String name, int slot) {
		return player(name).getInventory().getItem(slot);
	}

	/** The slot of the open menu whose item bears the name, or -1. */
	protected int menuSlot(String name, String itemName) {
		Inventory menu = player(name).getOpenInventory().getTopInventory();
		for (int i = 0; i < menu.getSize(); i++) {
			ItemStack it = menu.getItem(i);
			if (it != null && it.hasItemMeta() && it.getItemMeta().getDisplayName().contains(itemName)) return i;
		}
		return -1;
	}
}
