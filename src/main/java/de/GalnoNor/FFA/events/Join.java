/*
 * On join, replaces the join broadcast with the configured message, gives the player a fresh kit
 * and moves them to spawn; the ads-onjoin flag adds two extra lines.
 */
package de.GalnoNor.FFA.events;

import de.GalnoNor.FFA.FFA;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class Join implements Listener
{
	@EventHandler
	public void onJoin(PlayerJoinEvent e)
	{
		boolean ads = FFA.plugin.getConfig().getBoolean("messages.ads-onjoin");
		Player p = e.getPlayer();
		String s = FFA.plugin.getConfig().getString("settings.joinmsg").replace("&", "§").replace("%prefix%", FFA.prefix).replace("%player%", p.getName());
		e.setJoinMessage(s);
		// Clearing first means the kit from getItems replaces whatever the player carried before.
		FFA.plugin.clearInv(p);
		FFA.plugin.getItems(p);
		FFA.plugin.tpSpawnLoc(p);
		if (ads)
		{
			p.sendMessage("§5§lFFA §bv§a" + FFA.plugin.getDescription().getVersion() + " §bdeveloped by §6PluginAuthor");
			p.sendMessage("§3Website §8|§a http://ffa-plugin.example");
		}
	}
}
