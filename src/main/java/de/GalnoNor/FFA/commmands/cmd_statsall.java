/*
 * Follows the same flow as the monthly stats command, but reads the all-time totals kept under
 * Stats.all and the player's UUID, with no month part in the path.
 */
package de.GalnoNor.FFA.commmands;

import de.GalnoNor.FFA.FFA;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class cmd_statsall implements CommandExecutor{

	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		if(cs instanceof Player){
			Player p = (Player) cs;
			if(args.length == 0){
				if(p.hasPermission("ffa.command.stats") || p.hasPermission("ffa.admin")){
					// Missing keys count as 0. For example, 4 kills and 2 deaths show 2.0. With 0
					// deaths K/D divides by one and shows the kills.
					double kills = FFA.plugin.getConfig().getInt("Stats.all." + p.getUniqueId() +  ".kills");
					double deaths = FFA.plugin.getConfig().getInt("Stats.all." + p.getUniqueId() + ".deaths");
					p.sendMessage(FFA.prefix +"§bYour Stats:");
					p.sendMessage("§3Kills: §e" +kills);
					p.sendMessage("§3Deaths: §e" +deaths);
					p.sendMessage("§3K/D: §e" +kills/Math.max(deaths, 1));
					// Missing latest-kill or latest-death entries print as null.
					p.sendMessage("§3Latest Kill: §e" +FFA.plugin.getConfig().get("Stats.all." + p.getUniqueId() + ".lastkill"));
					p.sendMessage("§3Latest Death: §e" +FFA.plugin.getConfig().get("Stats.all." + p.getUniqueId() + ".lastdeath"));
				}else{
					p.sendMessage(FFA.noperm);
				}
			}else if(args.length == 1){
				// The name must match an online player in full; the lookup comes before the
				// permission check, so an unknown name gives Error whatever the sender's
				// permissions.
				Player po = Bukkit.getPlayerExact(args[0]);
				if(po != null){
					// Viewing others needs ffa.command.stats.other itself; ffa.admin is not
					// checked here.
					if(p.hasPermission("ffa.command.stats.other")){
						double kills = FFA.plugin.getConfig().getInt("Stats.all." + po.getUniqueId() + ".kills");
						double deaths = FFA.plugin.getConfig().getInt("Stats.all." + po.getUniqueId() + ".deaths");
						p.sendMessage(FFA.prefix +"§bStats of §e" +po.getName() +"§b:");
						p.sendMessage("§3Kills: §e" +kills);
						p.sendMessage("§3Deaths: §e" +deaths);
						p.sendMessage("§3K/D: §e" +kills/Math.max(deaths, 1));
						p.sendMessage("§3Latest Kill: §e" +FFA.plugin.getConfig().get("Stats.all." + po.getUniqueId() + ".lastkill"));
						p.sendMessage("§3Latest Death: §e" +FFA.plugin.getConfig().get("Stats.all." + po.getUniqueId() + ".lastdeath"));
					}else{
						p.sendMessage(FFA.noperm);
					}
				}else{
					p.sendMessage("§cError!");
				}
			}else{
				// Two or more arguments all get the too-many-arguments message.
				p.sendMessage(FFA.toomanyargs);
			}
		}else{
			cs.sendMessage(FFA.notaplayer);
		}
		// Always returns true, so Bukkit never shows the command's usage text.
		return true;
	}
	
}
