/*
 * Loads the plugin's config.yml from its data folder into one shared YamlConfiguration, first
 * copying the bundled default when no file exists there; reloadConfig rereads the file that setup
 * chose.
 */
package net.belvetor.spigot.free.bukkitforcedhosts;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

public enum FileManager {

	INSTANCE;

	private File cfile;
	private YamlConfiguration config;

	/**
	 * Call before any getter, or config stays null.
	 */
	public void setup(Plugin p) {

		p.getDataFolder().mkdirs();

		cfile = new File(p.getDataFolder(), "config.yml");

		// Copying only when the file is absent keeps any edits already on disk.
		if (!cfile.exists()) {
			try {
				Files.copy(p.getResource("config.yml"), cfile.toPath());
			} catch (IOException ex) {
				ex.printStackTrace();
			}
		}

		config = YamlConfiguration.loadConfiguration(cfile);
	}

	public YamlConfiguration getConfig() {
		return config;
	}

	public void reloadConfig() {
		config = YamlConfiguration.loadConfiguration(cfile);
	}

}
