/*
 * Checks /kit in MyKits through a stub server: creating, using and deleting kits, per-kit
 * permissions and the one-kit rule. Each start, including the second ones some tests make, loads
 * the plugin into a new server over the same folder and has player a store pvp as three diamonds;
 * kit names compare without case.
 */
package net.belvetor.spigot.free.mykits;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.bukkit.Server;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MyKitsTest {

	@TempDir
	File dir;
	ByteArrayOutputStream out = new ByteArrayOutputStream();
	Server server;

	// Starts the server and has player a store the kit pvp: three diamonds.
	@BeforeEach
	void start() throws Exception {
		server = new Server(dir, new PrintStream(out, true, "UTF-8"));
		server.load(new File("target/classes"));
		// Player a is new on each server, so the kit he stores here is only the three diamonds
		// given just before.
		run("perm a mykits.create", "perm a mykits.delete", "give a DIAMOND 3", "chat a /kit create PvP");
	}

	String run(String... lines) throws Exception {
		out.reset();
		for (String line : lines) {
			server.console(line);
		}
		return out.toString("UTF-8");
	}

	// A message from the plugin to a player, as the server prints it.
	String to(String player, String message) {
		return "[to " + player + "] §8[§6MyKits§8] " + message + "\n";
	}

	@Test
	void createRefusesTakenNamesAndPlayersWithoutPermission() throws Exception {
		String said = run("chat a /kit create pvp", "chat b /kit create other", "chat b /kit other");
		assertTrue(said.startsWith(to("a", "§cThat kit already exists!")));
		assertTrue(said.contains(to("b", "§cYou don't have permission for that command!")));
		assertTrue(said.contains(to("b", "§cThat kit does not exist!")));
	}

	@Test
	void kitGivesTheStoredInventoryToPlayersWithPermissionAfterARestart() throws Exception {
		run("give a LEASH", "chat a /kit create other");
		start();
		// b holds an iron ingot, yet after /kit other he has only the kit's diamonds and leash; c
		// lacks permission for pvp, while nope is reported as missing even without permission.
		String said = run("perm b mykits.use.*", "give b IRON_INGOT", "chat b /kit other", "inv b", "chat c /kit pvp", "chat c /kit nope");
		assertTrue(said.startsWith(to("b", "§aYou received the kit other!") + "b inventory: [DIAMOND x3, LEASH x1] armour: []\n"));
		assertTrue(said.contains(to("c", "§cYou don't have permission for that kit!")));
		assertTrue(said.contains(to("c", "§cThat kit does not exist!")));
	}

	@Test
	void oneKitAllowsOneKitEachLife() throws Exception {
		File config = new File(dir, "plugins/MyKits/config.yml");
		Files.write(config.toPath(), new String(Files.readAllBytes(config.toPath()), "UTF-8").replace("one-kit: false", "one-kit: true").getBytes("UTF-8"));
		start();
		// quit drops b, so the next lines act on a fresh b who needs the permission again; he is
		// still refused, so the rule outlasts quitting, and only after death does he get pvp
		// again.
		String said = run("perm b mykits.*", "chat b /kit pvp", "quit b", "perm b mykits.*", "chat b /kit pvp", "die b", "chat b /kit pvp");
		assertTrue(said.contains("received the kit pvp!\n" + to("b", "§cYou already chose a kit this life!")));
		assertTrue(said.endsWith("received the kit pvp!\n"));
	}

	@Test
	void deleteRemovesTheKit() throws Exception {
		String said = run("chat a /kit delete PVP", "chat a /kit delete pvp");
		// Deleting PVP removes the kit stored as PvP and echoes the name as typed; after the
		// restart start can create PvP again, so the deletion reached disk.
		assertTrue(said.startsWith(to("a", "§aKit PVP deleted!") + to("a", "§cThat kit does not exist, so it can't be deleted!")));
		start();
		assertTrue(out.toString("UTF-8").contains(to("a", "§aKit PvP created!")));
	}

	@Test
	void refusesTheConsoleAndOtherArguments() throws Exception {
		String said = run("kit pvp", "chat a /kit", "chat a /kit pvp x y", "chat a /kit make pvp");
		assertTrue(said.startsWith("Only players can use this command!\n"));
		// Four pieces mean three Unknown command! replies: no argument, too many arguments and
		// make.
		assertTrue(said.split("Unknown command!").length == 4);
	}
}
