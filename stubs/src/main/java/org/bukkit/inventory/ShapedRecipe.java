// Stands in for the server API: a crafting recipe of shape rows and the material of each letter.
package org.bukkit.inventory;

import java.util.Arrays;
import java.util.Map;
import java.util.TreeMap;

import org.bukkit.Material;

public class ShapedRecipe {

    private final ItemStack result;
    private String[] rows = new String[0];
    private final Map<Character, Material> ingredients = new TreeMap<Character, Material>();

    public ShapedRecipe(ItemStack result) {
        this.result = result;
    }

    public ShapedRecipe shape(String... shape) {
        rows = shape.clone();
        return this;
    }

    public ShapedRecipe setIngredient(char key, Material ingredient) {
        ingredients.put(key, ingredient);
        return this;
    }

    @Override
    public String toString() {
        return result + " " + Arrays.toString(rows) + " " + ingredients;
    }
}
