package net.belvetor.spigot.free.bukkitforcedhosts;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerLoginEvent;

public class LoginEvent implements Listener{
	@EventHandler(priority = EventPriority.HIGHEST)
	public void onLogin(PlayerLoginEvent e) {
		String hostname = e.getHostname();
		World def = null;
		// If "default" names no loaded world, the first loaded world is used instead.
		if(Bukkit.getWorld(FileManager.INSTANCE.getConfig().getString("default")) != null) {
			def = Bukkit.getWorld(FileManager.INSTANCE.getConfig().getString("default"));
		}else {
			def = Bukkit.getWorlds().get(0);
		}
		// Hostnames mapped to an existing world send the player to that world's spawn
		if(FileManager.INSTANCE.getConfig().contains(hostname)) {
			// A hostname mapped to a world that isn't loaded falls back to the default world.
			if(Bukkit.getWorld(FileManager.INSTANCE.getConfig().getString(hostname)) != null) {
				e.getPlayer().teleport(Bukkit.getWorld(FileManager.INSTANCE.getConfig().getString(hostname)).getSpawnLocation());
			}else {
				e.getPlayer().teleport(def.getSpawnLocation());
			}
		}else {
			e.getPlayer().teleport(def.getSpawnLocation());
		}
	}
}
