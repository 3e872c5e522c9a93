package net.belvetor.spigot.free.mykits;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public enum OncePerLife implements Listener{
	
	INSTANCE;
	
	/**
	 * Ids of players who took a kit this life; only a death removes them.
	 */
	public List<UUID> used = new ArrayList<UUID>();
	
	
	@EventHandler
	public void deathEvent(PlayerDeathEvent e){
		
		if (used.contains(e.getEntity().getUniqueId())){
			used.remove(e.getEntity().getUniqueId());
		}
		
	}
	
}
