/*
 * Builds chat messages from the config, and stores, gives and removes kits in the data file. Each
 * kit is a section named by the lower-cased kit name, holding an armour list and an inventory
 * list. Every call reads FileManager afresh except the prefix, so FileManager.setup must have run
 * before Util is first touched.
 */
package net.belvetor.spigot.free.mykits;

import java.util.Arrays;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public enum Util {
	
	INSTANCE;
	
	/**
	 * Read once when Util is first used, so a later reloadConfig does not change it.
	 */
	private String prefix = FileManager.INSTANCE.getConfig().getString("lang.prefix");
	
	//****** Languages
	
	public String getMessage(String key){
		
		String msg = FileManager.INSTANCE.getConfig().getString("lang."+key);
		
		// Ampersand codes become colors; for example, prefix "&a[Kits]" and message "Done" give a
		// green "[Kits] Done".
		return ChatColor.translateAlternateColorCodes('&', prefix +" " + msg);
	}
	
	private YamlConfiguration getData(){
		return FileManager.INSTANCE.getData();
	}
	
	
	//******* Kits
	public void createKit(String name, Player p){
		
		PlayerInventory pi = p.getInventory();
		
		ItemStack[] armour = pi.getArmorContents();
		ItemStack[] inv = pi.getContents();
		
		// Keys are lower-cased, so "Warrior" and "warrior" are the same kit.
		// Lists, as the data file reads them back.
		getData().set(name.toLowerCase()+".armour", Arrays.asList(armour));
		getData().set(name.toLowerCase()+".inv", Arrays.asList(inv));
		FileManager.INSTANCE.saveData();
		
		p.sendMessage(getMessage("kit-created").replace("{kit}", name));
	}
	
	public void deleteKit(String name, Player p){
		
		// Setting the section to null removes both lists at once.
		getData().set(name.toLowerCase(), null);
		FileManager.INSTANCE.saveData();

		p.sendMessage(getMessage("kit-deleted").replace("{kit}", name));
	}
	
	public void giveKit(String name, Player p){
		
		PlayerInventory pi = p.getInventory();
		// The casts assume the kit exists, which callers check with exists first.
		pi.setArmorContents(((List<ItemStack>) getData().get(name.toLowerCase()+".armour")).toArray(new ItemStack[0]));
		pi.setContents(((List<ItemStack>) getData().get(name.toLowerCase()+".inv")).toArray(new ItemStack[0]));
		
		p.sendMessage(getMessage("kit-received").replace("{kit}", name));
	}
	
	//*****Utils
	/**
	 * Does the kit exist?
	 * **/
	public boolean exists(String name){
		if (getData().contains(name.toLowerCase())){
			return true;
		}
		return false;
	}
	
	public boolean clear(){
		
		// A missing key reads as false, so this option stays off unless the config sets it.
		if (FileManager.INSTANCE.getConfig().getBoolean("clear")){
			return true;
		}
		return false;
	}
	
	public boolean once(){
		
		if (FileManager.INSTANCE.getConfig().getBoolean("one-kit")){
			return true;
		}
		return false;
		
	}
	
}
