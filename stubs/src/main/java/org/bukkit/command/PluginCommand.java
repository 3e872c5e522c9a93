// Stands in for the server API: a command declared in plugin.yml, run by its executor.
package org.bukkit.command;

public class PluginCommand extends Command {

    private CommandExecutor executor;

    public PluginCommand(String name, String usage) {
        super(name);
        this.usageMessage = usage == null ? "" : usage;
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    // When the executor returns false, the sender gets the usage with <command> as the label.
    @Override
    public boolean execute(CommandSender sender, String label, String[] args) {
        boolean done = executor.onCommand(sender, this, label, args);
        if (!done && !usageMessage.isEmpty()) {
            sender.sendMessage(usageMessage.replace("<command>", label));
        }
        return done;
    }
}
