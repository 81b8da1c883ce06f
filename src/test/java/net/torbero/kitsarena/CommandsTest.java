/*
 * Checks the answers to the /ka commands by running scripted chat and console lines and searching
 * the printed output. Players joined with op can run the admin commands while others are refused.
 * Arena changes are checked both in the replies and in arenas.yml.
 */
package net.torbero.kitsarena;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Jobs 3, 4 and 19: help, the arena commands and /ka box. */
public class CommandsTest extends StandInServerTest {

	@Test
	public void helpPages() {
		run("join Steve op", "join Alex");
		// Bare /ka and help 1 both show the first page, while the page with the admin commands
		// must be asked for as page 2.
		assertTrue(run("say Alex /ka").contains("[Alex] §e/ka join <arena> - "));
		assertTrue(run("say Alex /ka help 1").contains("[Alex] §e/ka leave <arena>"));
		String page2 = run("say Steve /ka help 2");
		assertTrue(page2.contains("§a(2/2)") && page2.contains("[Steve] §c/ka create <arena> - "));
		// A non-numeric page and a missing page give different errors, and an unknown subcommand
		// falls back to page 1 of 2.
		assertTrue(run("say Steve /ka help x").contains("[Steve] §cx §cmust be an integer !"));
		assertTrue(run("say Steve /ka help").contains("Usage: /KitsArena help <page>"));
		assertTrue(run("say Steve /ka nothing").contains("§a(1/2)"));
	}

	@Test
	public void boxComesSoon() {
		assertTrue(run("join Steve", "say Steve /ka box").contains("[Steve] §cSOON !"));
	}

	@Test
	public void arenaCommands() {
		assertTrue(run("console ka list").contains("[console] §bList of Arenas: "));
		String created = run("join Steve op", "say Steve /ka create a1");
		assertTrue(created.contains("[Steve] §a§l[§e§lKitsArena§a§l] §e§eThe §ba1 §earena has been created."));
		// The reply to a successful command must not be followed by the help usage line.
		assertFalse("no usage line after an answer", created.contains("help <page>"));
		assertTrue(run("say Steve /ka create a1").contains("This arena already exists!"));
		String spawn = run("move Steve 10.5 65 -3.2 90 0", "say Steve /ka setspawn a1");
		// Spawn coordinates are floored: 10.5 gives 10 and -3.2 gives -4, and the saved z is -4 as
		// well.
		assertTrue(spawn.contains("X:§b 10 §eY: §b65 §eZ: §b-4"));
		assertEquals(-4, yaml("arenas.yml").getInt("Arenas.a1.z"));
		assertTrue(run("say Steve /ka setspawn a9").contains("Couldn't find this arena !"));
		assertTrue(run("console ka list").contains("[console] §3> §ea1"));
		assertTrue(run("say Steve /ka list").contains("[Steve] §3> §ea1"));
		assertTrue(run("say Steve /ka delete a1").contains("Arena deleted !"));
		assertFalse(yaml("arenas.yml").contains("Arenas.a1"));
		assertTrue(run("say Steve /ka delete a1").contains("Couldn't find this arena !"));
		assertTrue(run("say Steve /ka create").contains("Usage: /KitsArena create <Arena-Name>"));
		assertTrue(run("say Steve /ka delete a b").contains("Usage: /KitsArena delete <Arena-Name>"));
		assertTrue(run("say Steve /ka list x").contains("Usage: /KitsArena list"));

		String refused = run("join Alex", "say Alex /ka create a2", "say Alex /ka delete a1", "say Alex /ka list", "say Alex /ka setspawn a2");
		// Splitting with limit -1 keeps trailing empty pieces, so the pieces minus one is the
		// exact count. Only three of Alex's four commands print the permission refusal, and a2 is
		// never created.
		assertEquals(3, refused.split("You don't have permission to do this.", -1).length - 1);
		assertFalse(yaml("arenas.yml").contains("Arenas.a2"));
	}
}
