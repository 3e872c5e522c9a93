/*
 * Each implementation builds a new shaped recipe that the plugin registers on enable.
 */
package net.belvetor.spigot.free.craftablehorsearmour;

import org.bukkit.inventory.ShapedRecipe;

public interface Recipe {
    ShapedRecipe getRecipe();
}
