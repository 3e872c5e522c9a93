/*
 * Handles the BFH admin command: with exactly one argument, matched case-insensitively, it either
 * reloads the shared FileManager config or sets the sender's world spawn to their block position,
 * each guarded by a permission. Any other input prints the usage list and returns false.
 */
package net.belvetor.spigot.free.bukkitforcedhosts;

import org.bukkit.command.CommandSender;
import org.bukkit.command.defaults.BukkitCommand;
import org.bukkit.entity.Player;

public class CMD extends BukkitCommand{

	/**
	 * The constructor is protected, so only code in this package or a subclass can create the
	 * command.
	 */
	protected CMD(String name) {
		super(name);
		this.description = "BukkitForcedHosts command";
		this.usageMessage = "/BFH [Args]";
	}

	@Override
	public boolean execute(CommandSender sender, String label, String[] args) {
		if(args.length == 1) {
			if(args[0].equalsIgnoreCase("reload")) {
				if(!sender.hasPermission("bfh.reload")) {
					sender.sendMessage("§8[§4BFH§8] §4You don't have permission for that!");
					return false;
				}else {
					FileManager.INSTANCE.reloadConfig();
					sender.sendMessage("§8[§4BFH§8] §4Config reloaded!");
					return true;
				}
			}else if(args[0].equalsIgnoreCase("setspawn")) {
				// Setting a spawn needs a location, so console senders are refused before the
				// permission check.
				if(!(sender instanceof Player)) {
					sender.sendMessage("§8[§4BFH§8] §4Only players can do this!");
					return false;
				}
				Player p = (Player) sender;
				if(!sender.hasPermission("bfh.setspawn")) {
					sender.sendMessage("§8[§4BFH§8] §4You don't have permission for that!");
					return false;
				}else {
					// Block coordinates floor the position, so x 10.7 becomes 10 and -0.5 becomes
					// -1.
					p.getWorld().setSpawnLocation(p.getLocation().getBlockX(), p.getLocation().getBlockY(), p.getLocation().getBlockZ());
					sender.sendMessage("§8[§4BFH§8] §4Spawn set!");
					return true;
				}
			}else {
				sender.sendMessage("§8[§4BFH§8] §4Unknown command. Try one of these:");
				sender.sendMessage("§8[§4BFH§8] §4/BFH SetSpawn");
				sender.sendMessage("§8[§4BFH§8] §4/BFH Reload");
				return false;
			}
		}else {
			// Zero or several arguments get the same usage text as an unknown subcommand.
			sender.sendMessage("§8[§4BFH§8] §4Unknown command. Try one of these:");
			sender.sendMessage("§8[§4BFH§8] §4/BFH SetSpawn");
			sender.sendMessage("§8[§4BFH§8] §4/BFH Reload");
			return false;
		}
	}

}
