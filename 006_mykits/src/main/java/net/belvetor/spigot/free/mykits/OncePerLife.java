package net.belvetor.spigot.free.mykits;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public enum OncePerLife implements Listener{
	
	INSTANCE;
	
	/**
	 * Players who took a kit this life; only a death removes them.
	 */
	public List<Player> used = new ArrayList<Player>();;
	
	
	@EventHandler
	public void deathEvent(PlayerDeathEvent e){
		
		if (used.contains(e.getEntity())){
			used.remove(e.getEntity());
		}
		
	}
	
}
