package de.GalnoNor.FFA.events;

import de.GalnoNor.FFA.FFA;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerChatEvent;

public class Chat implements Listener
{
	@EventHandler
	public void onChat(PlayerChatEvent e)
	{
		String msg = e.getMessage();
		Player p = e.getPlayer();
		// the message becomes part of a format string, so its '%' signs are escaped
		String s = FFA.plugin.getConfig().getString("settings.chat").replace("&", "§").replace("%player%", p.getName()).replace("%message%", msg.replace("%", "%%"));
		// The filled-in config text becomes the whole chat format, replacing the server's default
		// layout.
		e.setFormat(s);
	}
}
