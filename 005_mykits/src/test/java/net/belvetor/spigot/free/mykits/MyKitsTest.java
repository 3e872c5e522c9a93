/*
 * Runs MyKits in a stub server and checks the /kit command: kits and the one-kit setting survive a
 * restart, a kit deletes once, reload rereads config.yml and needs its own permission, and the
 * console and unknown arguments are refused. start gives player a three permissions and three
 * diamonds; run clears the output before each batch.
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

    // Starts the server; player a holds three diamonds.
    @BeforeEach
    void start() throws Exception {
        server = new Server(dir, new PrintStream(out, true, "UTF-8"));
        server.load(new File("target/classes"));
        run("perm a mykits.create", "perm a mykits.delete", "perm a mykits.reload", "give a DIAMOND 3");
    }

    String run(String... lines) throws Exception {
        out.reset();
        for (String line : lines) {
            server.console(line);
        }
        return out.toString("UTF-8");
    }

    void setOneKit() throws Exception {
        File config = new File(dir, "plugins/MyKits/config.yml");
        // Turns on one-kit in the file on disk; the tests then restart or reload so the plugin
        // reads it.
        Files.write(config.toPath(), new String(Files.readAllBytes(config.toPath()), "UTF-8").replace("one-kit: false", "one-kit: true").getBytes("UTF-8"));
    }

    // A message from the plugin to a player, as the server prints it.
    String to(String player, String message) {
        return "[to " + player + "] §8[§6MyKits§8] " + message + "\n";
    }

    @Test
    void createdKitsAndConfigOutlastARestart() throws Exception {
        setOneKit();
        run("chat a /kit create pvp");
        // A second start builds a new server over the same folder, so only what the plugin saved
        // to disk carries over.
        start();
        // Create PvP is refused because pvp exists, so names compare without case; b gets the
        // three diamonds, then one-kit refuses his second /kit pvp.
        String said = run("chat a /kit create PvP", "perm b mykits.use.pvp", "chat b /kit pvp", "inv b", "chat b /kit pvp");
        assertTrue(said.startsWith(to("a", "§cThat kit already exists!")));
        assertTrue(said.contains(to("b", "§aYou received the kit pvp!") + "b inventory: [DIAMOND x3] armour: []\n" + to("b", "§cYou already chose a kit this life!")));
    }

    @Test
    void deleteRemovesTheKit() throws Exception {
        String said = run("chat a /kit create pvp", "chat a /kit delete pvp", "chat a /kit delete pvp");
        assertTrue(said.contains(to("a", "§aKit pvp deleted!") + to("a", "§cThat kit does not exist, so it can't be deleted!")));
    }

    @Test
    void reloadReadsTheConfigAgain() throws Exception {
        setOneKit();
        // b lacks mykits.reload; a's reload puts one-kit into effect, so a's second /kit pvp is
        // refused.
        String said = run("chat b /kit reload", "chat a /kit create pvp", "chat a /kit reload", "perm a mykits.*", "chat a /kit pvp", "chat a /kit pvp");
        assertTrue(said.startsWith(to("b", "§cYou don't have permission for that command!")));
        assertTrue(said.contains(to("a", "§aConfig reloaded!")));
        assertTrue(said.contains(to("a", "§cYou already chose a kit this life!")));
    }

    @Test
    void refusesTheConsoleAndOtherArguments() throws Exception {
        String said = run("kit pvp", "chat a /kit", "chat a /kit make pvp");
        assertTrue(said.startsWith("Only players can use this command!\n"));
        // Three pieces mean two Unknown command! replies: /kit with no argument and make.
        assertTrue(said.split("Unknown command!").length == 3);
    }
}
