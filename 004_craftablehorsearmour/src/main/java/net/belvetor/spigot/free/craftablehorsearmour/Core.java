/*
 * Registers one shaped recipe per horse armour kind with the server when the plugin is enabled.
 */
package net.belvetor.spigot.free.craftablehorsearmour;

import org.bukkit.plugin.java.JavaPlugin;

public class Core extends JavaPlugin {
    public void onEnable() {
        getServer().addRecipe(new Diamond().getRecipe());
        getServer().addRecipe(new Gold().getRecipe());
        getServer().addRecipe(new Iron().getRecipe());
    }
}
