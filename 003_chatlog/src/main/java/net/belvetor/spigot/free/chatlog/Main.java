/*
 * Logs each player chat message to log.txt in the plugin data folder: onEnable registers the
 * listener and creates the file, then every chat event goes through log, which reopens the file in
 * append mode.
 */
package net.belvetor.spigot.free.chatlog;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {

  // Chat log file inside the plugin's data folder
  private File logFile = new File(getDataFolder(), "log.txt");

  private SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");

  @Override
  public void onEnable() {
    Bukkit.getPluginManager().registerEvents(this, this);

    // Check if the file exists, if not create it
    if (!this.logFile.exists()) {
      try {
        // Creates the data folder first, since createNewFile fails when the parent directory is
        // missing.
        this.logFile.getParentFile().mkdirs();
        this.logFile.createNewFile();
      } catch (IOException e) {
        this.getLogger().severe("An error occured while creating the log file:");
        e.printStackTrace();
      }
    }
  }

  /**
   * Synchronized because chat events arrive on asynchronous threads, so entries from different
   * players cannot interleave.
   */
  public synchronized void log(String name, String msg) {
    try {
      // Log file writer, appending to the existing log
      FileWriter writer = new FileWriter(logFile, true);
      BufferedWriter bw = new BufferedWriter(writer);

      // Write
      bw.newLine();
      // The newline precedes each entry, giving lines like "[dd/MM/yyyy HH:mm:ss] Name: message".
      bw.write(this.getDate() + name + ": " + msg);

      // Close
      bw.close();
      writer.close();
    } catch (IOException e) {
      this.getLogger().severe("An error occured while writing to the log file:");
      e.printStackTrace();
    }
  }

  /*
   * When people are chatting
   */
  @EventHandler
  public void chatEvent(AsyncPlayerChatEvent e) {
    this.log(e.getPlayer().getName(), e.getMessage());
  }
  
  public String getDate() {
    return "[" + format.format(new Date()) + "] ";
  }

}
