// Stands in for the server API: 36 main slots and four armour slots, handed out and taken in as copies.
package org.bukkit.inventory;

import java.util.Arrays;

public class PlayerInventory {

    private ItemStack[] contents = new ItemStack[36];
    private ItemStack[] armour = new ItemStack[4];

    public ItemStack[] getContents() {
        return contents.clone();
    }

    public void setContents(ItemStack[] items) {
        contents = Arrays.copyOf(items, 36);
    }

    public ItemStack[] getArmorContents() {
        return armour.clone();
    }

    public void setArmorContents(ItemStack[] items) {
        armour = Arrays.copyOf(items, 4);
    }

    public void clear() {
        contents = new ItemStack[36];
    }
}
