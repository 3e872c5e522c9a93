package net.belvetor.spigot.free.bukkitforcedhosts;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.plugin.Plugin;

public class LoginEvent implements Listener{
	private final Plugin plugin;

	public LoginEvent(Plugin plugin) {
		this.plugin = plugin;
	}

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
				teleport(e, Bukkit.getWorld(FileManager.INSTANCE.getConfig().getString(hostname)).getSpawnLocation());
			}else {
				teleport(e, def.getSpawnLocation());
			}
		}else {
			teleport(e, def.getSpawnLocation());
		}
	}

	// The player enters a world only after the login event, so the teleport waits a tick.
	private void teleport(final PlayerLoginEvent e, final Location to) {
		Bukkit.getScheduler().runTask(plugin, () -> e.getPlayer().teleport(to));
	}
}
