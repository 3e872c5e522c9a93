/*
 * On enable, loads both files before anything reads them, then binds the kit command and registers
 * the death listener.
 */
package net.belvetor.spigot.free.mykits;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class Core extends JavaPlugin{
	
	public void onEnable(){
		FileManager.INSTANCE.setup(this);
		
		getCommand("kit").setExecutor(new CMD());
		
		/* Events */
		Bukkit.getPluginManager().registerEvents(OncePerLife.INSTANCE, this);
	}
	
	
}
