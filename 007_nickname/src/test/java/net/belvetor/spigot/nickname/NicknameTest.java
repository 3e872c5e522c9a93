/*
 * Checks through a stub server that chat.color turns &-codes in chat into § codes: a's &a becomes
 * §a while &z, not a code, stays, and b, without the permission, keeps &a as typed.
 */
package net.belvetor.spigot.nickname;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.bukkit.Server;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class NicknameTest {

    @TempDir
    File dir;

    @Test
    void translatesColourCodesForPlayersWithChatColor() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Server server = new Server(dir, new PrintStream(out, true, "UTF-8"));
        server.load(new File("target/classes"));
        out.reset();
        for (String line : new String[] {"perm a chat.color", "chat a &ahello &zworld", "chat a plain", "chat b &ahello"}) {
            server.console(line);
        }
        assertEquals("<a> \u00a7ahello &zworld\n<a> plain\n<b> &ahello\n", out.toString("UTF-8"));
    }
}
