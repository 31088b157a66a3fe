// Stand-in for the Bukkit API's static entry point: hands out the running stand-in server's parts.
package org.bukkit;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public class Bukkit{
	
	static Server server;
	
	public static PluginManager getPluginManager(){
		return server.pluginManager;
	}
	
	public static BukkitScheduler getScheduler(){
		return server.scheduler;
	}
	
	public static World getWorld(String name){
		return server.worlds.get(name);
	}
	
	public static Player getPlayerExact(String name){
		return server.players.get(name);
	}
}
