/*
 * Shows the current month's kills, deaths, K/D and latest kill and death entries, read from config
 * under the month key and a player's UUID, either for the sender or for a named online player.
 */
package de.GalnoNor.FFA.commmands;

import de.GalnoNor.FFA.FFA;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class cmd_stats implements CommandExecutor{

	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		if(cs instanceof Player){
			Player p = (Player) cs;
			if(args.length == 0){
				if(p.hasPermission("ffa.command.stats") || p.hasPermission("ffa.admin")){
					// getInt gives 0 for missing keys. Doubles make K/D fractional: 3 kills and 2
					// deaths show 1.5. Zero deaths count as one, so K/D shows the kills.
					double kills = FFA.plugin.getConfig().getInt("Stats.monthly." + FFA.month + "." + p.getUniqueId() +  ".kills");
					double deaths = FFA.plugin.getConfig().getInt("Stats.monthly." + FFA.month + "." + p.getUniqueId() + ".deaths");
					p.sendMessage(FFA.prefix +"§bYour Monthly Stats:");
					p.sendMessage("§3Kills: §e" +kills);
					p.sendMessage("§3Deaths: §e" +deaths);
					p.sendMessage("§3K/D: §e" +kills/Math.max(deaths, 1));
					// get returns null for a missing key, so a player with no recorded kill or
					// death this month sees the word null.
					p.sendMessage("§3Latest Kill: §e" +FFA.plugin.getConfig().get("Stats.monthly." + FFA.month + "." + p.getUniqueId() + ".lastkill"));
					p.sendMessage("§3Latest Death: §e" +FFA.plugin.getConfig().get("Stats.monthly." + FFA.month + "." + p.getUniqueId() + ".lastdeath"));
				}else{
					p.sendMessage(FFA.noperm);
				}
			}else if(args.length == 1){
				// Only an online player whose name matches the argument in full is found. The
				// lookup runs before the permission check, so a sender without permission who
				// gives an unknown name sees Error, not the no-permission message.
				Player po = Bukkit.getPlayerExact(args[0]);
				if(po != null){
					// Only ffa.command.stats.other is checked here; ffa.admin alone does not pass.
					if(p.hasPermission("ffa.command.stats.other")){
						double kills = FFA.plugin.getConfig().getInt("Stats.monthly." + FFA.month + "." + po.getUniqueId() + ".kills");
						double deaths = FFA.plugin.getConfig().getInt("Stats.monthly." + FFA.month + "." + po.getUniqueId() + ".deaths");
						p.sendMessage(FFA.prefix +"§bMonthly Stats of §e" +po.getName() +"§b:");
						p.sendMessage("§3Kills: §e" +kills);
						p.sendMessage("§3Deaths: §e" +deaths);
						p.sendMessage("§3K/D: §e" +kills/Math.max(deaths, 1));
						p.sendMessage("§3Latest Kill: §e" +FFA.plugin.getConfig().get("Stats.monthly." + FFA.month + "." + po.getUniqueId() + ".lastkill"));
						p.sendMessage("§3Latest Death: §e" +FFA.plugin.getConfig().get("Stats.monthly." + FFA.month + "." + po.getUniqueId() + ".lastdeath"));
					}else{
						p.sendMessage(FFA.noperm);
					}
				}else{
					p.sendMessage("§cError!");
				}
			}else{
				p.sendMessage(FFA.toomanyargs);
			}
		}else{
			cs.sendMessage(FFA.notaplayer);
		}
		return true;
	}

}
