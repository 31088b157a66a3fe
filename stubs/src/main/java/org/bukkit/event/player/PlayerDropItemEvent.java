// Stand-in for the Bukkit API's PlayerDropItemEvent.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class PlayerDropItemEvent extends Event{
	
	public PlayerDropItemEvent(Player player){
		super(player);
	}
}
