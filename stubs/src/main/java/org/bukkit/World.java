// Stands in for the server API: a world is its name and its spawn.
package org.bukkit;

public class World {

    private final String name;
    private Location spawn = new Location(this, 0, 64, 0);

    World(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public Location getSpawnLocation() {
        return spawn;
    }

    public boolean setSpawnLocation(int x, int y, int z) {
        spawn = new Location(this, x, y, z);
        return true;
    }
}
