/*
 * Rewrites chat messages so '&' colour codes become real colour formatting, but only for players
 * holding the chat.color permission.
 */
package net.belvetor.spigot.nickname;

import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class Chat implements Listener {

    @EventHandler
    public void chatEvent(AsyncPlayerChatEvent e) {
        if (!e.getMessage().contains("&"))
            return;
        if (!e.getPlayer().hasPermission("chat.color"))
            return;
        // For example, "&aHi" is shown as "Hi" in green.
        e.setMessage(ChatColor.translateAlternateColorCodes('&', e.getMessage()));
    }
}
