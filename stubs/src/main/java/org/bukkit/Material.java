// Stands in for the server API: the item types that the plugins name.
package org.bukkit;

public enum Material {
    AIR, DIAMOND, GOLD_INGOT, IRON_INGOT, LEASH, DIAMOND_BARDING, GOLD_BARDING, IRON_BARDING
}
