/*
 * Keeps the plugin's config.yml and data.yml in the plugin data folder, both as files and as
 * loaded YAML objects in one enum singleton. setup must run first. It stores the plugin, creates
 * the folder, copies missing files from bundled resources, loads both files, and rewrites a config
 * whose config-version isn't "1.1". After that, the getters hand out the in-memory objects, the
 * save methods write them back, and the reload methods replace them with fresh reads. Each I/O
 * failure is printed and otherwise swallowed, so callers get no sign of it.
 */
package net.belvetor.spigot.free.mykits;

import com.google.common.io.Files;

import java.io.File;
import java.io.IOException;

import org.apache.commons.io.FileUtils;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

public enum FileManager
{
    INSTANCE;
    
    /**
     * All fields stay null until setup has run.
     */
    private Plugin p;
    private File cfile;
    private YamlConfiguration config;
    private File dfile;
    private YamlConfiguration data;
    
    public void setup(final Plugin p) {
        this.p = p;
        final File dataFolder = p.getDataFolder();
        if (!dataFolder.exists()) {
            // mkdir creates only the data folder itself, not any missing parent folders.
            dataFolder.mkdir();
        }
        this.cfile = new File(dataFolder, "config.yml");
        this.dfile = new File(dataFolder, "data.yml");
        // The bundled resources are written to missing files before they are loaded.
        if (!this.cfile.exists()) {
            this.generateConfig();
        }
        if (!this.dfile.exists()) {
            this.generateData();
        }
        this.config = YamlConfiguration.loadConfiguration(this.cfile);
        this.data = YamlConfiguration.loadConfiguration(this.dfile);
        // A config of another version is deleted, rewritten from the bundled resource and loaded
        // again.
        if (!"1.1".equals(this.getConfig().get("config-version"))) {
            // The old file is deleted without a call to backupConfig, so its settings aren't kept.
            this.cfile.delete();
            this.generateConfig();
            // This replaces the config loaded above with the freshly written copy.
            this.reloadConfig();
        }
    }
    
    public void generateConfig() {
        try {
            this.cfile.createNewFile();
            // createNewFile does nothing for an existing file, but the sink truncates it, so the
            // copy always replaces the contents.
            Files.asByteSink(this.cfile).writeFrom(this.p.getResource("config.yml"));
        }
        catch (IOException e) {
            e.printStackTrace();
        }
    }
    
    public YamlConfiguration getConfig() {
        return this.config;
    }
    
    public void saveConfig() {
        try {
            // Edits made through getConfig reach the file only through this call.
            this.config.save(this.cfile);
        }
        catch (IOException ex) {
            ex.printStackTrace();
        }
    }
    
    public void reloadConfig() {
        // This swaps in a new object, so a reference taken earlier from getConfig keeps the old
        // values.
        this.config = YamlConfiguration.loadConfiguration(this.cfile);
    }
    
    public void backupConfig() {
        // FileUtils.copyFile overwrites an existing backup, so only the latest copy is kept.
        final File dest = new File(this.p.getDataFolder(), "config.yml.save");
        try {
            FileUtils.copyFile(this.cfile, dest);
        }
        catch (IOException ex) {
            ex.printStackTrace();
        }
    }
    
    public void generateData() {
        try {
            this.dfile.createNewFile();
            // As with the config, the sink truncates first, so data.yml ends up holding exactly
            // the bundled contents.
            Files.asByteSink(this.dfile).writeFrom(this.p.getResource("data.yml"));
        }
        catch (IOException ex) {
            ex.printStackTrace();
        }
    }
    
    public YamlConfiguration getData() {
        return this.data;
    }
    
    public void saveData() {
        try {
            this.data.save(this.dfile);
        }
        catch (IOException ex) {
            ex.printStackTrace();
        }
    }
    
    public void reloadData() {
        // Changes to the data object that haven't been saved are lost once it is replaced here.
        this.data = YamlConfiguration.loadConfiguration(this.dfile);
    }
}
