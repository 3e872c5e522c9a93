/*
 * Builds the recipe that crafts one iron horse armour from iron ingots and a leash.
 */
package net.belvetor.spigot.free.craftablehorsearmour;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;

public class Iron implements Recipe {
    @Override
    public ShapedRecipe getRecipe() {
        ShapedRecipe ret = new ShapedRecipe(new ItemStack(Material.IRON_BARDING));

        // This follows the shared layout: the centre cell holds the leash, and four ingots fill
        // the middle-right cell and all three bottom cells.
        ret.shape("CCC",
                "CBA",
                "AAA");

        ret.setIngredient('A', Material.IRON_INGOT);
        ret.setIngredient('B', Material.LEASH);
        ret.setIngredient('C', Material.AIR);

        return ret;
    }
}
