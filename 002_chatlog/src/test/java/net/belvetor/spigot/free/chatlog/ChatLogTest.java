/*
 * Has bob send one chat line and one command through a stub server, then checks that chat.txt
 * holds only a blank line and the chat line, and commands.txt only a blank line and the command,
 * each after a timestamp of two-digit fields and a four-digit year.
 */
package net.belvetor.spigot.free.chatlog;

import static org.junit.jupiter.api.Assertions.assertLinesMatch;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Arrays;

import org.bukkit.Server;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ChatLogTest {

	@TempDir
	File dir;

	@Test
	void logsChatAndCommands() throws Exception {
		Server server = new Server(dir, new PrintStream(new ByteArrayOutputStream()));
		server.load(new File("target/classes"));
		server.console("chat bob hello there");
		server.console("chat bob /kit pvp");
		String stamp = "\\[\\d\\d/\\d\\d/\\d{4} \\d\\d:\\d\\d:\\d\\d\\] bob: ";
		assertLinesMatch(Arrays.asList("", stamp + "hello there"), Files.readAllLines(new File(dir, "plugins/ChatLog/chat.txt").toPath()));
		assertLinesMatch(Arrays.asList("", stamp + "/kit pvp"), Files.readAllLines(new File(dir, "plugins/ChatLog/commands.txt").toPath()));
	}
}
