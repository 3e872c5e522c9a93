// Stands in for the server API: a command that the command map runs by its name.
package org.bukkit.command;

public abstract class Command {

    private final String name;
    protected String description = "";
    protected String usageMessage = "";

    protected Command(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public abstract boolean execute(CommandSender sender, String label, String[] args);
}
