/*
 * Cancels each block placement while build is off; with messages.blockplace set, the player gets
 * the settings.buildnotallowed text, and ffa.admin holders also get the enable hint.
 */
package de.GalnoNor.FFA.events;

import de.GalnoNor.FFA.FFA;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;

public class BlockPlace implements Listener
{
	@EventHandler
	public void onPlaceBlock(BlockPlaceEvent e)
	{
		boolean sendMSG = FFA.plugin.getConfig().getBoolean("messages.blockplace");
		String s = FFA.plugin.getConfig().getString("settings.buildnotallowed").replace("&", "§").replace("%prefix%", FFA.prefix);
		Player p = e.getPlayer();
		if (!FFA.plugin.build)
		{
			e.setCancelled(true);
			if (sendMSG)
			{
				if (p.hasPermission("ffa.admin"))
				{
					p.sendMessage(s);
					p.sendMessage("§cTo activate build, type /ffa options build true");
				}
				else
					p.sendMessage(s);
			}
		}
		else
			e.setCancelled(false);
	}
}
