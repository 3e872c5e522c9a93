// Stands in for the server API: what a plugin's own files are reached through.
package org.bukkit.plugin;

import java.io.File;
import java.io.InputStream;

public interface Plugin {

    File getDataFolder();

    InputStream getResource(String filename);
}
