/*
 * Turns each death into an in-place respawn: no drops or death broadcast, health and food
 * restored, inventory cleared and the player sent to spawn. If a player made the kill, both get
 * messages and the killer gets a sound and regeneration. The kit is given on a later tick, then
 * death and kill counters and last-kill/last-death names are written to all-time and per-month
 * config sections and saved.
 */
package de.GalnoNor.FFA.events;

import de.GalnoNor.FFA.FFA;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Death implements Listener
{
	@EventHandler
	public void onDeath(PlayerDeathEvent e)
	{
		e.getDrops().clear();
		final Player p = e.getEntity();
		Player killer = p.getKiller();
		e.setDeathMessage(null);
		p.setHealth(20.0);
		p.setFoodLevel(20);
		FFA.plugin.clearInv(p);
		FFA.plugin.tpSpawnLoc(p);
		// A death with no killing player (a fall, lava) skips the messages, reward and kill stats.
		if(killer != null){
			String s = FFA.plugin.getConfig().getString("settings.playerkilled").replace("&", "§").replace("%player%", p.getName()).replace("%prefix%", FFA.prefix);
			String s1 = FFA.plugin.getConfig().getString("settings.playerkilledby").replace("&", "§").replace("%player%", killer.getName()).replace("%prefix%", FFA.prefix);
			p.sendMessage(s1);
			killer.sendMessage(s);
			killer.playSound(killer.getLocation(), Sound.LEVEL_UP, 1, 1);
			// 80 ticks is four seconds; amplifier 2 means Regeneration III.
			killer.addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION, 80, 2, false, false));
		}
		// With no delay the task runs on the next tick, after this handler returns.
		Bukkit.getScheduler().scheduleSyncDelayedTask(FFA.plugin, new Runnable()
		{
			@Override
			public void run()
			{
				FFA.plugin.getItems(p);
			}
		});
		// getInt gives 0 for a missing key, so a first death stores 1 and a player with 4 deaths
		// gets 5.
		FFA.plugin.getConfig().set("Stats.all." + p.getUniqueId() + ".deaths", FFA.plugin.getConfig().getInt("Stats.all." + p.getUniqueId() + ".deaths") + 1);
		if(killer != null){
			FFA.plugin.getConfig().set("Stats.all." + killer.getUniqueId() + ".kills", FFA.plugin.getConfig().getInt("Stats.all." + killer.getUniqueId() + ".kills") + 1);
			FFA.plugin.getConfig().set("Stats.all." + killer.getUniqueId() + ".lastkill", p.getName());
			FFA.plugin.getConfig().set("Stats.all." + p.getUniqueId() + ".lastdeath", killer.getName());
		}
		// FFA.month picks the monthly section, so these counters start again from 0 when it
		// changes.
		FFA.plugin.getConfig().set("Stats.monthly." + FFA.month + "." + p.getUniqueId() + ".deaths", FFA.plugin.getConfig().getInt("Stats.monthly." + FFA.month + "." + p.getUniqueId() + ".deaths") + 1);
		if(killer != null){
			FFA.plugin.getConfig().set("Stats.monthly." + FFA.month + "." + killer.getUniqueId() + ".kills", FFA.plugin.getConfig().getInt("Stats.monthly." + FFA.month + "." + killer.getUniqueId() + ".kills") + 1);
			FFA.plugin.getConfig().set("Stats.monthly." + FFA.month + "." + killer.getUniqueId() + ".lastkill", p.getName());
			FFA.plugin.getConfig().set("Stats.monthly." + FFA.month + "." + p.getUniqueId() + ".lastdeath", killer.getName());
		}
		// Every stat change is written to disk on each death.
		FFA.plugin.saveConfig();
	}
}
