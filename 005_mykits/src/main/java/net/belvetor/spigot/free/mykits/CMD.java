/*
 * Handles the kit command for players only. With one argument it reloads the config or hands out a
 * named kit, and with two it creates or deletes a kit. Any other argument count gets an
 * unknown-command message. Message text comes from Util by key, and reloads go through the shared
 * FileManager singleton. While Util.INSTANCE.once() is true, a player's UUID is added to the
 * OncePerLife set after a kit is given, and later kit requests are refused while the UUID stays
 * there.
 */
package net.belvetor.spigot.free.mykits;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD implements CommandExecutor {

    public boolean onCommand(final CommandSender sender, final Command cmd, final String label, final String[] args) {
        // A false return covers other command names and every refusal, and Bukkit then shows the
        // command's usage text.
        if (cmd.getName().equalsIgnoreCase("kit")) {
            // Console and other non-player senders are turned away before the cast to Player
            // below.
            if (!(sender instanceof Player)) {
                sender.sendMessage("Only players can use this command!");
                return false;
            }
            final Player p = (Player)sender;
            if (args.length == 1) {
                // "reload" is tested before kit names, so a kit named reload in any case can't be
                // claimed this way.
                if (args[0].equalsIgnoreCase("reload")) {
                    if (!p.hasPermission("mykits.reload")) {
                        p.sendMessage(Util.INSTANCE.getMessage("no-permission-cmd"));
                        return false;
                    }
                    // Only the config is reread; the data file held by FileManager is left as it
                    // is in memory.
                    FileManager.INSTANCE.reloadConfig();
                    p.sendMessage(Util.INSTANCE.getMessage("config-reloaded"));
                    return true;
                }
                else {
                    if (!Util.INSTANCE.exists(args[0])) {
                        p.sendMessage(Util.INSTANCE.getMessage("unknown-kit"));
                        return false;
                    }
                    // Any one of three nodes is enough, so a player holding only mykits.use.* may
                    // take a kit named starter.
                    if (!p.hasPermission("mykits.use." + args[0]) && !p.hasPermission("mykits.*") && !p.hasPermission("mykits.use.*")) {
                        p.sendMessage(Util.INSTANCE.getMessage("no-permission-kit"));
                        return false;
                    }
                    // Checks run in order: unknown kit, then permission, then once-per-life, so
                    // the first failing check picks the message.
                    if (Util.INSTANCE.once() && OncePerLife.INSTANCE.used.contains(p.getUniqueId())) {
                        p.sendMessage(Util.INSTANCE.getMessage("kit-already-chosen"));
                        return false;
                    }
                    // Clearing happens before the kit is given, so armour and inventory items are
                    // gone even if the kit is small.
                    if (Util.INSTANCE.clear()) {
                        p.getEquipment().clear();
                        p.getInventory().clear();
                    }
                    Util.INSTANCE.giveKit(args[0], p);
                    // The UUID is recorded only after the kit is handed out, and only while once()
                    // is true.
                    if (Util.INSTANCE.once()) {
                        OncePerLife.INSTANCE.used.add(p.getUniqueId());
                    }
                    return true;
                }
            }
            else if (args.length == 2) {
                if (args[0].equalsIgnoreCase("create")) {
                    if (!p.hasPermission("mykits.create")) {
                        p.sendMessage(Util.INSTANCE.getMessage("no-permission-cmd"));
                        return false;
                    }
                    // Creating needs a name that doesn't exist yet, while delete below needs one
                    // that does.
                    if (Util.INSTANCE.exists(args[1])) {
                        sender.sendMessage(Util.INSTANCE.getMessage("kit-already-exists"));
                        return false;
                    }
                    Util.INSTANCE.createKit(args[1], p);
                    return true;
                }
                else if (args[0].equalsIgnoreCase("delete")) {
                    if (!p.hasPermission("mykits.delete")) {
                        p.sendMessage(Util.INSTANCE.getMessage("no-permission-cmd"));
                        return false;
                    }
                    if (Util.INSTANCE.exists(args[1])) {
                        Util.INSTANCE.deleteKit(args[1], p);
                        return true;
                    }
                    p.sendMessage(Util.INSTANCE.getMessage("delete-but-not-exist"));
                    return false;
                }
                else {
                    p.sendMessage(Util.INSTANCE.getMessage("unknown-command"));
                    return false;
                }
            }
            else {
                // Zero arguments, or three or more, end here.
                p.sendMessage(Util.INSTANCE.getMessage("unknown-command"));
                return false;
            }
        }
        return false;
    }

}
