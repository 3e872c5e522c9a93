// Stands in for the server API: the server's commands by label, in any case.
package org.bukkit.command;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class CommandMap {

    private final Map<String, Command> known = new HashMap<String, Command>();

    // The first command to take a label keeps it; each stays reachable as fallbackPrefix:name.
    public boolean register(String fallbackPrefix, Command command) {
        String name = command.getName().toLowerCase();
        known.put(fallbackPrefix.toLowerCase() + ":" + name, command);
        return known.putIfAbsent(name, command) == null;
    }

    // Runs a command line without its slash; false when no command has that label.
    public boolean dispatch(CommandSender sender, String line) {
        String[] words = line.split(" ");
        Command command = known.get(words[0].toLowerCase());
        if (command == null) {
            return false;
        }
        command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
        return true;
    }
}
