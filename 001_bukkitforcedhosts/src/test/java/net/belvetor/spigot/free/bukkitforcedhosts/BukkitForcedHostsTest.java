/*
 * Drives the plugin through the console of a stub server and checks what it prints: the world a
 * player lands in at login, picked from config.yml by the hostname used, the setspawn command, and
 * the replies for the console, for players without permission and for other arguments. Each test
 * starts a new server in a temporary folder, and run clears the output first, so only the lines of
 * its own calls are compared.
 */
package net.belvetor.spigot.free.bukkitforcedhosts;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.bukkit.Server;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class BukkitForcedHostsTest {

	@TempDir
	File dir;
	ByteArrayOutputStream out = new ByteArrayOutputStream();
	Server server;

	@BeforeEach
	void start() throws Exception {
		server = new Server(dir, new PrintStream(out, true, "UTF-8"));
		server.load(new File("target/classes"));
	}

	String run(String... lines) throws Exception {
		out.reset();
		for (String line : lines) {
			server.console(line);
		}
		return out.toString("UTF-8");
	}

	// Writes config.yml while the server runs and has the console reload it.
	void configure(String config) throws Exception {
		Files.write(new File(dir, "plugins/BukkitForcedHosts/config.yml").toPath(), config.getBytes("UTF-8"));
		run("bfh reload");
	}

	@Test
	void loginGoesToTheHostnamesWorld() throws Exception {
		configure("default: world\nplay.example.com: world_nether\n");
		assertEquals("a is in world_nether at 0, 64, 0\n", run("login a play.example.com"));
	}

	@Test
	void loginFallsBackToDefaultThenFirstWorld() throws Exception {
		configure("default: world_the_end\nold.example.com: gone\n");
		// other.example.com has no entry and old.example.com names no existing world, so both
		// players go to default; once default names no world either, c lands in world, the first
		// of the server's worlds.
		assertEquals("a is in world_the_end at 0, 64, 0\nb is in world_the_end at 0, 64, 0\n", run("login a other.example.com", "login b old.example.com"));
		configure("default: gone\n");
		assertEquals("c is in world at 0, 64, 0\n", run("login c old.example.com"));
	}

	@Test
	void setSpawnTakesTheBlockThePlayerStandsIn() throws Exception {
		// a stands at 10.7, 70.2, -5.5, so the new spawn is floored to the block 10, 70, -6; the
		// test expects the mixed-case label and subcommand to work.
		String said = run("perm a bfh.setspawn", "tp a 10.7 70.2 -5.5", "chat a /BFH SetSpawn", "login b x");
		assertTrue(said.endsWith("Spawn set!\nb is in world at 10, 70, -6\n"));
	}

	@Test
	void refusesConsoleAndPlayersWithoutPermission() throws Exception {
		String said = run("bfh setspawn", "chat a /bfh setspawn", "chat a /bfh reload");
		assertTrue(said.startsWith("§8[§4BFH§8] §4Only players can do this!\n"));
		assertTrue(said.endsWith("[to a] §8[§4BFH§8] §4You don't have permission for that!\n[to a] §8[§4BFH§8] §4You don't have permission for that!\n"));
	}

	@Test
	void showsHelpForOtherArguments() throws Exception {
		// Each of the two lines is expected to print the help once, which splits the output into
		// three pieces.
		assertEquals(2, run("bfh", "bfh spawn set").split("Try one of these").length - 1);
	}
}
