/*
 * Cancels every hunger change, so food levels stay fixed while this listener is registered.
 */
package de.GalnoNor.FFA.events;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.FoodLevelChangeEvent;

public class FoodLevel implements Listener
{
	@EventHandler
	public void onFoodLevelChange(FoodLevelChangeEvent e)
	{
		e.setCancelled(true);
	}
}
