package net.belvetor.spigot.free.bukkitforcedhosts;

import java.lang.reflect.Field;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandMap;
import org.bukkit.plugin.java.JavaPlugin;

public class Core extends JavaPlugin {

	public void onEnable() {
		// Must run first: LoginEvent and CMD read the config.
		FileManager.INSTANCE.setup(this);

		Bukkit.getPluginManager().registerEvents(new LoginEvent(this), this);

		// CMD is not declared in plugin.yml, so it goes straight into the server's command map.
		try {
			Field field = Bukkit.getServer().getClass().getDeclaredField("commandMap");
			field.setAccessible(true);
			((CommandMap) field.get(Bukkit.getServer())).register("bfh", new CMD("bfh"));
		} catch (ReflectiveOperationException ex) {
			ex.printStackTrace();
		}
	}

}
