/*
 * Handles the kit command for players only: one argument hands out a stored kit, and two arguments
 * create or delete one. Each branch first checks permissions and whether the kit exists through
 * Util. A failure sends a configured message and returns false; only after all checks pass does
 * Util change the inventory or the data file. With the one-kit option on, this handler both reads
 * and fills the OncePerLife id list, which the death listener later empties.
 */
package net.belvetor.spigot.free.mykits;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * 
 * /kit <name>
 * /kit create <name>
 * /kit delete <name>
 *
 */
public class CMD implements CommandExecutor{

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		if (cmd.getName().equalsIgnoreCase("kit")){
			
			// Console and command blocks are turned away here, before the cast to Player below.
			if (!(sender instanceof Player)){
				sender.sendMessage("Only players can use this command!");
				return false;
			}
			
			Player p = (Player) sender;
			
			// A single argument is always read as a kit name, so "/kit create" alone looks up a
			// kit called create.
			if (args.length == 1){
				
				/* Checks */
				if (!Util.INSTANCE.exists(args[0])){
					p.sendMessage(Util.INSTANCE.getMessage("unknown-kit"));
					return false;
				}
				
				// Any one of the three nodes is enough, and the per-kit node uses the name exactly
				// as typed.
				if (!p.hasPermission("mykits.use."+args[0]) && !p.hasPermission("mykits.*") && !p.hasPermission("mykits.use.*")){
					p.sendMessage(Util.INSTANCE.getMessage("no-permission-kit"));
					return false;
				}
				
				if (Util.INSTANCE.once() && OncePerLife.INSTANCE.used.contains(p.getUniqueId())){
					p.sendMessage(Util.INSTANCE.getMessage("kit-already-chosen"));
					return false;
				}
				
				/* Complete */
				if (Util.INSTANCE.clear()){
					// Clearing first makes the kit replace what the player carries instead of
					// adding to it.
					p.getEquipment().clear();
					p.getInventory().clear();
				}
				
				Util.INSTANCE.giveKit(args[0], p);
				
				if (Util.INSTANCE.once()){
					// The id is marked only after the kit is given, so a failed check never uses
					// up the player's one kit.
					OncePerLife.INSTANCE.used.add(p.getUniqueId());
				}
				
				return true;
			
				/* Bigger Commands */	
			}else if (args.length == 2){
				
				if (args[0].equalsIgnoreCase("create")){
					
					if (!p.hasPermission("mykits.create")){
						p.sendMessage(Util.INSTANCE.getMessage("no-permission-cmd"));
						return false;
					}
					
					if (Util.INSTANCE.exists(args[1])){
						sender.sendMessage(Util.INSTANCE.getMessage("kit-already-exists"));
						return false;
					}
					
					Util.INSTANCE.createKit(args[1], p);
					return true;
					
				}else if (args[0].equalsIgnoreCase("delete")){
					
					if (!p.hasPermission("mykits.delete")){
						p.sendMessage(Util.INSTANCE.getMessage("no-permission-cmd"));
						return false;
					}
					
					if (Util.INSTANCE.exists(args[1])){
						Util.INSTANCE.deleteKit(args[1], p);
						return true;
					}else{
						p.sendMessage(Util.INSTANCE.getMessage("delete-but-not-exist"));
						return false;
					}
					
					
				}else{
					p.sendMessage(Util.INSTANCE.getMessage("unknown-command"));
					return false;
				}
			}else{
				/* wrong number of arguments */
				p.sendMessage(Util.INSTANCE.getMessage("unknown-command"));
				return false;
			}
			
		}
		return false;
	}

}
