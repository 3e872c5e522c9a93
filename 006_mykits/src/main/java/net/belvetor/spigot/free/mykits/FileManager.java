/*
 * Keeps the config and data YAML files and their loaded contents in one shared instance. setup
 * must run before any getter, since until then both configurations are null. For each file, setup
 * copies the bundled default only when the file is missing, then loads both files.
 */
package net.belvetor.spigot.free.mykits;

import com.google.common.io.Files;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

public enum FileManager {
	
	INSTANCE;
	
	private File cfile, dfile;
	private YamlConfiguration config, data;
	
	public void setup(Plugin p){
		
		if (!p.getDataFolder().exists()){
			p.getDataFolder().mkdir();
		}
		
		cfile = new File(p.getDataFolder(), "config.yml");
		dfile = new File(p.getDataFolder(), "data.yml");
		
		try
		{
			if (!cfile.exists()){
				cfile.createNewFile();
				// The jar's copy is written only on first run, so edits to an existing file
				// survive a restart.
				Files.asByteSink(cfile).writeFrom(p.getResource("config.yml"));
			}
			
			if (!dfile.exists()){
				dfile.createNewFile();
				Files.asByteSink(dfile).writeFrom(p.getResource("data.yml"));
			}
		}catch (IOException ex){ex.printStackTrace();}
		
		config = YamlConfiguration.loadConfiguration(cfile);
		data = YamlConfiguration.loadConfiguration(dfile);
		
	}
	
	public YamlConfiguration getConfig(){
		return config;
	}
	
	public void saveConfig(){
		try
		{
			// Write errors are printed and otherwise ignored.
			config.save(cfile);
		}catch (IOException ex){ex.printStackTrace();}
	}
	
	public void reloadConfig(){
		config = YamlConfiguration.loadConfiguration(cfile);
	}
	
	public YamlConfiguration getData(){
		return data;
	}
	
	public void saveData(){
		try
		{
			data.save(dfile);
		}catch (IOException ex){ex.printStackTrace();}
	}
	
	public void reloadData(){
		data = YamlConfiguration.loadConfiguration(dfile);
	}
	
	
}
