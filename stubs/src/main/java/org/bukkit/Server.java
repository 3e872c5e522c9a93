// Stands in for the server API: a console server with three worlds that loads plugin jars.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.command.CommandMap;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class Server implements BukkitScheduler {

    // Plugins reach this field by reflection to register their own commands.
    private final CommandMap commandMap = new CommandMap();
    private final PluginManager pluginManager = new PluginManager();
    private final List<World> worlds = new ArrayList<World>();
    private final Map<String, Player> players = new HashMap<String, Player>();
    private final List<ShapedRecipe> recipes = new ArrayList<ShapedRecipe>();
    private final List<Runnable> tasks = new ArrayList<Runnable>();
    private final File plugins;
    private final PrintStream out;
    private final CommandSender console = new CommandSender() {
        public void sendMessage(String message) {
            out.println(message);
        }

        public boolean hasPermission(String node) {
            return true;
        }
    };

    public Server(File folder, PrintStream out) {
        this.plugins = new File(folder, "plugins");
        this.out = out;
        plugins.mkdirs();
        for (String name : new String[] {"world", "world_nether", "world_the_end"}) {
            worlds.add(new World(name));
        }
        Bukkit.setServer(this);
    }

    // Loads the plugin jars given, then runs console lines until "stop" or the end of input.
    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("."), new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
        for (String jar : args) {
            server.load(new File(jar));
        }
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
            server.console(line.trim());
        }
    }

    public void load(File file) throws Exception {
        JavaPlugin plugin = JavaPlugin.load(file, plugins, commandMap);
        out.println("Enabling " + plugin);
        plugin.onEnable();
    }

    public void console(String line) {
        String[] words = line.split(" ", 3);
        Player player = words.length > 1 ? player(words[1]) : null;
        String rest = words.length > 2 ? words[2] : "";
        String[] values = rest.split(" ");
        switch (words[0]) {
        case "login":
            pluginManager.callEvent(new PlayerLoginEvent(player, rest));
            // The player joins at the first world's spawn after the login event; then a tick.
            player.teleport(worlds.get(0).getSpawnLocation());
            while (!tasks.isEmpty()) {
                tasks.remove(0).run();
            }
            out.println(player.getName() + " is in " + player.getLocation());
            break;
        case "quit":
            // No quit event fires here, unlike Bukkit; the next line naming this player makes a
            // new Player at the first world's spawn.
            players.remove(player.getName());
            break;
        case "tp":
            player.teleport(new Location(player.getWorld(), Double.parseDouble(values[0]), Double.parseDouble(values[1]), Double.parseDouble(values[2])));
            break;
        case "chat":
            if (rest.startsWith("/")) {
                // The line runs as typed whatever listeners do to this event, unlike Bukkit, which
                // skips a cancelled command and runs the message as the event holds it.
                pluginManager.callEvent(new PlayerCommandPreprocessEvent(player, rest));
                dispatch(player, rest.substring(1));
            } else {
                AsyncPlayerChatEvent chat = new AsyncPlayerChatEvent(player, rest);
                pluginManager.callEvent(chat);
                // Printed as <name> message even if cancelled, unlike Bukkit, which drops a
                // cancelled message and uses the event's format.
                out.println("<" + player.getName() + "> " + chat.getMessage());
            }
            break;
        case "perm":
            player.addPermission(rest);
            break;
        case "give":
            ItemStack[] contents = player.getInventory().getContents();
            int slot = java.util.Arrays.asList(contents).indexOf(null);
            contents[slot] = new ItemStack(Material.valueOf(values[0]), values.length > 1 ? Integer.parseInt(values[1]) : 1);
            player.getInventory().setContents(contents);
            break;
        case "inv":
            PlayerInventory inventory = player.getInventory();
            out.println(player.getName() + " inventory: " + items(inventory.getContents()) + " armour: " + items(inventory.getArmorContents()));
            break;
        case "die":
            pluginManager.callEvent(new PlayerDeathEvent(player));
            break;
        case "recipes":
            for (ShapedRecipe recipe : recipes) {
                out.println(recipe);
            }
            break;
        default:
            dispatch(console, line);
        }
    }

    private Player player(String name) {
        if (!players.containsKey(name)) {
            players.put(name, new Player(name, worlds.get(0).getSpawnLocation(), out));
        }
        return players.get(name);
    }

    private void dispatch(CommandSender sender, String line) {
        if (!commandMap.dispatch(sender, line)) {
            sender.sendMessage("Unknown command.");
        }
    }

    private static List<ItemStack> items(ItemStack[] slots) {
        List<ItemStack> items = new ArrayList<ItemStack>();
        for (ItemStack item : slots) {
            if (item != null) {
                items.add(item);
            }
        }
        return items;
    }

    public boolean addRecipe(ShapedRecipe recipe) {
        return recipes.add(recipe);
    }

    public World getWorld(String name) {
        for (World world : worlds) {
            if (world.getName().equals(name)) {
                return world;
            }
        }
        return null;
    }

    public List<World> getWorlds() {
        return worlds;
    }

    /**
     * Queued tasks run only during a login line, not on the next tick as in Bukkit, and no task
     * handle is returned.
     */
    @Override
    public void runTask(Plugin plugin, Runnable task) {
        tasks.add(task);
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public Logger getLogger() {
        return Logger.getLogger("Server");
    }
}
