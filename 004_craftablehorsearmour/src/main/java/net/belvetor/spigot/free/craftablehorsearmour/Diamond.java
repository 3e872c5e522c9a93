/*
 * Builds the recipe that crafts one diamond horse armour from diamonds and a leash.
 */
package net.belvetor.spigot.free.craftablehorsearmour;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;

public class Diamond implements Recipe {
    @Override
    public ShapedRecipe getRecipe() {
        ShapedRecipe ret = new ShapedRecipe(new ItemStack(Material.DIAMOND_BARDING));

        // The leash goes in the centre cell, and diamonds fill the cell to its right plus the
        // whole bottom row, four in all.
        ret.shape("CCC",
                "CBA",
                "AAA");

        ret.setIngredient('A', Material.DIAMOND);
        ret.setIngredient('B', Material.LEASH);
        ret.setIngredient('C', Material.AIR);

        return ret;
    }
}
