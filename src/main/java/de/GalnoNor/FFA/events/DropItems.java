/*
 * Cancels item drops while build is off; with messages.drop-items set, the player gets the
 * settings.dropforbidden text, and ffa.admin holders also see how to enable build.
 */
package de.GalnoNor.FFA.events;

import de.GalnoNor.FFA.FFA;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerDropItemEvent;

public class DropItems implements Listener
{
	@EventHandler
	public void onDrop(PlayerDropItemEvent e)
	{
		Player p = e.getPlayer();
		boolean sendMSG = FFA.plugin.getConfig().getBoolean("messages.drop-items");
		String s = FFA.plugin.getConfig().getString("settings.dropforbidden").replace("&", "§").replace("%prefix%", FFA.prefix);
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
