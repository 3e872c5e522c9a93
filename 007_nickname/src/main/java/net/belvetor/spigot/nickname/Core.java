/*
 * Enabling the plugin only registers the Chat listener.
 */
package net.belvetor.spigot.nickname;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class Core extends JavaPlugin {

    public void onEnable() {
        Bukkit.getPluginManager().registerEvents(new Chat(), this);
    }
}
