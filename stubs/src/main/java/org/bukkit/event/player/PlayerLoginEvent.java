// Stands in for the server API: a player joins through a hostname, as they typed it.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerLoginEvent extends PlayerEvent {

    private final String hostname;

    public PlayerLoginEvent(Player player, String hostname) {
        super(player);
        this.hostname = hostname;
    }

    public String getHostname() {
        return hostname;
    }
}
