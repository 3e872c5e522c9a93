/*
 * Builds the recipe that crafts one gold horse armour from gold ingots and a leash.
 */
package net.belvetor.spigot.free.craftablehorsearmour;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;

public class Gold implements Recipe {
    @Override
    public ShapedRecipe getRecipe() {
        ShapedRecipe ret = new ShapedRecipe(new ItemStack(Material.GOLD_BARDING));

        // This is the same grid as the diamond recipe: the leash is centred, with ingots to its
        // right and across the bottom row, four ingots in total.
        ret.shape("CCC",
                "CBA",
                "AAA");

        ret.setIngredient('A', Material.GOLD_INGOT);
        ret.setIngredient('B', Material.LEASH);
        ret.setIngredient('C', Material.AIR);

        return ret;
    }
}
