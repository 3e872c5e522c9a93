// Stands in for the server API: the armour a player wears.
package org.bukkit.inventory;

public class EntityEquipment {

    private final PlayerInventory inventory;

    public EntityEquipment(PlayerInventory inventory) {
        this.inventory = inventory;
    }

    public void clear() {
        inventory.setArmorContents(new ItemStack[4]);
    }
}
