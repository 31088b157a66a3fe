/*
 * Handles /ffa for players only, branching first on argument count and then on the first argument,
 * with ffa.admin or ffa.command.help gating each branch. setspawn writes the location keys that
 * tpSpawnLoc reads, and options build sets the shared build flag on the plugin instance.
 */
package de.GalnoNor.FFA.commmands;

import de.GalnoNor.FFA.FFA;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class cmd_ffa implements CommandExecutor{
	
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		if(cs instanceof Player){
			Player p = (Player) cs;
			if(args.length == 0){
				// Admins get the full list; holders of only the help permission see just the two
				// lines they may use.
				if(p.hasPermission("ffa.admin")){
					p.sendMessage(FFA.prefix +"§aHelp:");
					p.sendMessage("§c/ffa info");
					p.sendMessage("§c/stats <playername>");
					p.sendMessage("§c/ffa setspawn");
					p.sendMessage("§c/ffa options <option> <value>");
				}else if(p.hasPermission("ffa.command.help")){
					p.sendMessage(FFA.prefix +"§aHelp:");
					p.sendMessage("§c/ffa info");
					p.sendMessage("§c/stats <playername>");
				}else{
					p.sendMessage(FFA.noperm);
				}
			}else if(args.length == 1){
				if(args[0].equalsIgnoreCase("info")){
					if(p.hasPermission("ffa.command.help") || p.hasPermission("ffa.admin")){
						p.sendMessage(FFA.prefix +"§aInfo:");
						// Name, version and authors come from the plugin's description file.
						p.sendMessage("§aName: §r" +FFA.plugin.getDescription().getName());
						p.sendMessage("§aVersion: §r" +FFA.plugin.getDescription().getVersion());
						p.sendMessage("§aAuthor<s>: §r" +FFA.plugin.getDescription().getAuthors());
					}else{
						p.sendMessage(FFA.noperm);
					}
				}else if(args[0].equalsIgnoreCase("setspawn")){
					if(p.hasPermission("ffa.admin")){
						// Coordinates are written as doubles and yaw and pitch are widened from
						// float, matching the Double casts in tpSpawnLoc; saveConfig then writes
						// the spawn to disk at once.
						FFA.plugin.getConfig().set("FFA.location.world", p.getWorld().getName());
						FFA.plugin.getConfig().set("FFA.location.X", p.getLocation().getX());
						FFA.plugin.getConfig().set("FFA.location.Y", p.getLocation().getY());
						FFA.plugin.getConfig().set("FFA.location.Z", p.getLocation().getZ());
						FFA.plugin.getConfig().set("FFA.location.Yaw", (double) p.getLocation().getYaw());
						FFA.plugin.getConfig().set("FFA.location.Pitch", (double) p.getLocation().getPitch());
						FFA.plugin.saveConfig();
						p.sendMessage(FFA.prefix +"§aLocation successfully set!");
					}else{
						p.sendMessage(FFA.noperm);
					}
				}else if(args[0].equalsIgnoreCase("options")){
					if(p.hasPermission("ffa.admin")){
						p.sendMessage(FFA.prefix +"§cUsage for 'options':");
						p.sendMessage("§cOPTION §8| §aVALUE");
						p.sendMessage("§cbuild      §atrue§r, §afalse");
					}else{
						p.sendMessage(FFA.noperm);
					}
				}
			}else if(args.length == 2){
				if(args[0].equalsIgnoreCase("options")){
					if(p.hasPermission("ffa.admin")){
						p.sendMessage(FFA.prefix +"§cUsage for 'options':");
						// Echoes the option name as typed, even when it is not a known option.
						p.sendMessage("§c/ffa options " +args[1] +" <value>");
					}else{
						p.sendMessage(FFA.noperm);
					}
				}else{
					p.sendMessage(FFA.toomanyargs);
				}
			}else if(args.length == 3){
				if(args[0].equalsIgnoreCase("options")){
					if(p.hasPermission("ffa.admin")){
						if(args[1].equalsIgnoreCase("build")){
							// Any value other than "true", ignoring case, sets false, and the
							// reply shows the value set. The flag is not saved and resets on
							// enable.
							FFA.plugin.build = Boolean.parseBoolean(args[2]);
							p.sendMessage(FFA.prefix +"§aOption §e" +args[1] +" §aset to §c" +FFA.plugin.build +"§a.");
						}else{
							p.sendMessage("§cUnknown option!");
						}
					}else{
						p.sendMessage(FFA.noperm);
					}
				}else{
					p.sendMessage(FFA.toomanyargs);
				}
			}else{
				p.sendMessage(FFA.toomanyargs);
			}
		}else{
			cs.sendMessage(FFA.notaplayer);
		}
		// Returning true in every case keeps Bukkit from also printing the usage text from the
		// command's definition.
		return true;
	}
	
}
