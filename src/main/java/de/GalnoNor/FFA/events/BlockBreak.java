/*
 * Cancels every block break while the plugin's build flag is off and, if messages.blockbreak is
 * set, sends the configured message, plus a hint for ffa.admin holders.
 */
package de.GalnoNor.FFA.events;

import de.GalnoNor.FFA.FFA;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

public class BlockBreak implements Listener
{
	@EventHandler
	public void onBreakBlock(BlockBreakEvent e)
	{
		boolean sendMSG = FFA.plugin.getConfig().getBoolean("messages.blockbreak");
		// The text is built even if unused: '&' colour codes become '§' and %prefix% takes the
		// plugin prefix.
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
