/*
 * Loads the plugin into a stub server and checks, through the recipes console line, that it adds
 * exactly three shaped recipes: diamond, gold and iron barding, each from its metal and a leash in
 * the same shape.
 */
package net.belvetor.spigot.free.craftablehorsearmour;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.bukkit.Server;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CraftableHorseArmourTest {

    @TempDir
    File dir;

    @Test
    void addsThreeBardingRecipes() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Server server = new Server(dir, new PrintStream(out, true, "UTF-8"));
        server.load(new File("target/classes"));
        // Drops the Enabling line that load prints.
        out.reset();
        server.console("recipes");
        assertEquals("DIAMOND_BARDING x1 [CCC, CBA, AAA] {A=DIAMOND, B=LEASH, C=AIR}\n"
                + "GOLD_BARDING x1 [CCC, CBA, AAA] {A=GOLD_INGOT, B=LEASH, C=AIR}\n"
                + "IRON_BARDING x1 [CCC, CBA, AAA] {A=IRON_INGOT, B=LEASH, C=AIR}\n", out.toString("UTF-8"));
    }
}
