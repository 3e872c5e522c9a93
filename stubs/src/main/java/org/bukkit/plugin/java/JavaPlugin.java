// Stands in for the server API: a plugin's main class, loaded through its plugin.yml.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.CommandMap;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {

    // What the plugin being loaded comes from, so its fields can use it in the constructor.
    private static YamlConfiguration nextDescription;
    private static URLClassLoader nextLoader;
    private static File nextDataFolder;

    private final YamlConfiguration description = nextDescription;
    private final URLClassLoader loader = nextLoader;
    private final File dataFolder = nextDataFolder;
    private final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();

    /**
     * Loads a plugin jar or folder in a class loader of its own, its data folder
     * pluginsFolder/name, and registers the commands of its plugin.yml.
     */
    public static JavaPlugin load(File file, File pluginsFolder, CommandMap commandMap) throws Exception {
        URLClassLoader loader = new URLClassLoader(new URL[] {file.toURI().toURL()}, JavaPlugin.class.getClassLoader());
        try (Reader reader = new InputStreamReader(loader.findResource("plugin.yml").openStream(), StandardCharsets.UTF_8)) {
            nextDescription = YamlConfiguration.loadConfiguration(reader);
        }
        String name = nextDescription.getString("name");
        nextLoader = loader;
        nextDataFolder = new File(pluginsFolder, name);
        JavaPlugin plugin = (JavaPlugin) loader.loadClass(nextDescription.getString("main")).newInstance();
        Object declared = plugin.description.get("commands");
        if (declared instanceof Map) {
            for (Object label : ((Map<?, ?>) declared).keySet()) {
                // Only each declared command's usage is read here; Bukkit also takes its aliases,
                // description and permission from plugin.yml.
                PluginCommand command = new PluginCommand(label.toString(), plugin.description.getString("commands." + label + ".usage"));
                plugin.commands.put(command.getName(), command);
                commandMap.register(name, command);
            }
        }
        return plugin;
    }

    public void onEnable() {
    }

    @Override
    public File getDataFolder() {
        return dataFolder;
    }

    @Override
    public InputStream getResource(String filename) {
        URL url = loader.findResource(filename);
        try {
            return url == null ? null : url.openStream();
        } catch (IOException e) {
            return null;
        }
    }

    public Logger getLogger() {
        // A plain logger named after the plugin, where Bukkit gives a plugin logger that prefixes
        // each record with the plugin's name.
        return Logger.getLogger(description.getString("name"));
    }

    public Server getServer() {
        return Bukkit.getServer();
    }

    public PluginCommand getCommand(String name) {
        return commands.get(name);
    }

    @Override
    public String toString() {
        return description.getString("name") + " v" + description.getString("version");
    }
}
