/*
 * Plugin that logs each player's chat messages to chat.txt and commands to commands.txt in its
 * data folder; on enable it registers its handlers and creates missing files, and each handler
 * passes the player name and raw text to Logger.
 */
package net.belvetor.spigot.free.chatlog;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {

	private File chat = new File(getDataFolder(), "chat.txt"), commands = new File(getDataFolder(), "commands.txt");

	public void onEnable() {
		Bukkit.getPluginManager().registerEvents(this, this);

		createFile(chat);
		createFile(commands);
	}

	private void createFile(File f) {
		if (!f.exists()) {
			try {
				// The data folder may not exist yet, and createNewFile fails without its parent.
				f.getParentFile().mkdirs();
				f.createNewFile();
			} catch (IOException e) {
				getLogger().severe("An error occured while creating the log file:");
				e.printStackTrace();
			}
		}
	}

	@EventHandler
	public void chatEvent(AsyncPlayerChatEvent e) {
		// This event can fire off the main thread, so it may overlap with command logging.
		Logger.INSTANCE.log(chat, e.getPlayer().getName(), e.getMessage());
	}

	@EventHandler
	public void cmdEvent(PlayerCommandPreprocessEvent e) {
		Logger.INSTANCE.log(commands, e.getPlayer().getName(), e.getMessage());
	}

}
