/*
 * Replaces the quit broadcast with the settings.quitmsg text, with '&' turned into '§' and
 * %prefix% and %player% filled in.
 */
package de.GalnoNor.FFA.events;

import de.GalnoNor.FFA.FFA;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class Quit implements Listener
{
	@EventHandler
	public void onQuit(PlayerQuitEvent e)
	{
		Player p = e.getPlayer();
		String s = FFA.plugin.getConfig().getString("settings.quitmsg").replace("&", "§").replace("%prefix%", FFA.prefix).replace("%player%", p.getName());
		e.setQuitMessage(s);
	}
}
