/*
 * Runs as the plugin's main class. On enable it stores itself in a static field, copies config
 * defaults to disk, binds three commands and eight listeners, then builds the shared chat strings
 * from config. Other classes reach the instance and those strings through static fields, so
 * onEnable must finish before any command reads them. It also holds helpers that teleport a player
 * to the stored spawn, wipe their inventory and effects, hand out the configured kit, and format
 * the time and the year-month stats key.
 */
package de.GalnoNor.FFA;

import de.GalnoNor.FFA.commmands.cmd_ffa;
import de.GalnoNor.FFA.commmands.cmd_stats;
import de.GalnoNor.FFA.commmands.cmd_statsall;
import de.GalnoNor.FFA.events.BlockBreak;
import de.GalnoNor.FFA.events.BlockPlace;
import de.GalnoNor.FFA.events.Chat;
import de.GalnoNor.FFA.events.Death;
import de.GalnoNor.FFA.events.DropItems;
import de.GalnoNor.FFA.events.FoodLevel;
import de.GalnoNor.FFA.events.Join;
import de.GalnoNor.FFA.events.Quit;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;

public class FFA extends JavaPlugin{
	
	public static FFA plugin;
	public static String prefix;
	public static String noperm;
	public static String toomanyargs;
	public static String notaplayer;
	/**
	 * Year-month key from getDate, taken when the plugin enables; the monthly stats paths are
	 * built from it.
	 */
	public static String month;
	
	/**
	 * Starts false on each enable and is changed by /ffa options build; it is held only in memory.
	 */
	public boolean build;
	
	public void onDisable(){
	
	}
	
	public void onEnable(){
		plugin = this;
		// Runs before the strings below are read, so the bundled defaults are already copied in
		// and saved.
		loadAll();
		// Turns & colour codes into the § form used in chat. Prefix is built first because the
		// next three messages substitute it for %prefix%.
		prefix = getConfig().getString("settings.prefix").replace("&", "§");
		noperm = getConfig().getString("settings.noperm").replace("&", "§").replace("%prefix%", prefix);
		toomanyargs = getConfig().getString("settings.toomanyargs").replace("&", "§").replace("%prefix%", prefix);
		notaplayer = getConfig().getString("settings.notaplayer").replace("&", "§").replace("%prefix%", prefix);
		build = false;		
		month = getDate();
	}
	
	public void loadAll(){
		PluginManager pm = Bukkit.getPluginManager();
		loadConfig();
		getCommand("ffa").setExecutor(new cmd_ffa());
		getCommand("statsall").setExecutor(new cmd_statsall());
		getCommand("stats").setExecutor(new cmd_stats());
		pm.registerEvents(new BlockBreak(), this);
		pm.registerEvents(new BlockPlace(), this);
		pm.registerEvents(new Join(), this);
		pm.registerEvents(new Quit(), this);
		pm.registerEvents(new Chat(), this);
		pm.registerEvents(new Death(), this);
		pm.registerEvents(new FoodLevel(), this);
		pm.registerEvents(new DropItems(), this);
	}
	
	public void loadConfig(){
		// copyDefaults fills keys missing from the file with the bundled defaults, and saveConfig
		// writes the result back so the file holds every default key.
		getConfig().options().copyDefaults(true);
		saveConfig();
	}
	
	public void tpSpawnLoc(Player p){
		// Only the world key is checked, since setspawn writes all six location keys together.
		if(getConfig().get("FFA.location.world") == null){
			p.sendMessage(prefix +"§cThe spawn location has to be set!");
		}else{
			World world = Bukkit.getWorld((String) plugin.getConfig().get("FFA.location.world"));
			// These casts need Double values; setspawn stores X, Y and Z as doubles and widens yaw
			// and pitch to double, which matches them.
			double x = (double) plugin.getConfig().get("FFA.location.X");
			double y = (double) plugin.getConfig().get("FFA.location.Y");
			double z = (double) plugin.getConfig().get("FFA.location.Z");
			double yaw = (double) plugin.getConfig().get("FFA.location.Yaw");
			double pitch = (double) plugin.getConfig().get("FFA.location.Pitch");
			Location loc = new Location(world, x, y, z, (float) yaw, (float) pitch);
			p.teleport(loc);
			p.getLocation().setPitch((float) pitch);
			p.getLocation().setYaw((float) yaw);
		}
	}
	
	public void clearInv(Player p){
		// Clears the main inventory, then armour, then each active potion effect by its type;
		// updateInventory resends the contents to the client.
		p.getInventory().clear();
    	p.getInventory().setArmorContents(null);
    	for(PotionEffect pe : p.getActivePotionEffects()){
    		p.removePotionEffect(pe.getType());
    	}
    	p.updateInventory();
	}
	
	public void getItems(Player p){
		// Every slot and armour key must hold an integer, since a missing key gives null, which
		// cannot be unboxed for the ItemStack constructors. Config slot N goes to inventory index
		// N-1, so slots 1 to 9 fill indexes 0 to 8.
		Integer slot1 = (Integer) getConfig().get("items.slot1.itemid");
		Integer slot2 = (Integer) getConfig().get("items.slot2.itemid");
		Integer slot3 = (Integer) getConfig().get("items.slot3.itemid");
		Integer slot4 = (Integer) getConfig().get("items.slot4.itemid");
		Integer slot5 = (Integer) getConfig().get("items.slot5.itemid");
		Integer slot6 = (Integer) getConfig().get("items.slot6.itemid");
		Integer slot7 = (Integer) getConfig().get("items.slot7.itemid");
		Integer slot8 = (Integer) getConfig().get("items.slot8.itemid");
		Integer slot9 = (Integer) getConfig().get("items.slot9.itemid");
		
		Integer amount1 = (Integer) getConfig().get("items.slot1.amount");
		Integer amount2 = (Integer) getConfig().get("items.slot2.amount");
		Integer amount3 = (Integer) getConfig().get("items.slot3.amount");
		Integer amount4 = (Integer) getConfig().get("items.slot4.amount");
		Integer amount5 = (Integer) getConfig().get("items.slot5.amount");
		Integer amount6 = (Integer) getConfig().get("items.slot6.amount");
		Integer amount7 = (Integer) getConfig().get("items.slot7.amount");
		Integer amount8 = (Integer) getConfig().get("items.slot8.amount");
		Integer amount9 = (Integer) getConfig().get("items.slot9.amount");
		
		Integer helmet = (Integer) getConfig().get("items.helmet");
		Integer chestplate = (Integer) getConfig().get("items.chestplate");
		Integer leggings = (Integer) getConfig().get("items.leggings");
		Integer boots = (Integer) getConfig().get("items.boots");
		
		p.getInventory().setItem(0, new ItemStack(slot1, amount1));
		p.getInventory().setItem(1, new ItemStack(slot2, amount2));
		p.getInventory().setItem(2, new ItemStack(slot3, amount3));
		p.getInventory().setItem(3, new ItemStack(slot4, amount4));
		p.getInventory().setItem(4, new ItemStack(slot5, amount5));
		p.getInventory().setItem(5, new ItemStack(slot6, amount6));
		p.getInventory().setItem(6, new ItemStack(slot7, amount7));
		p.getInventory().setItem(7, new ItemStack(slot8, amount8));
		p.getInventory().setItem(8, new ItemStack(slot9, amount9));
		
		p.getInventory().setHelmet(new ItemStack(helmet));
		p.getInventory().setChestplate(new ItemStack(chestplate));
		p.getInventory().setLeggings(new ItemStack(leggings));
		p.getInventory().setBoots(new ItemStack(boots));
		p.updateInventory();
	}
	
	public static String getTime(){
		Date date = Calendar.getInstance().getTime();
		// 24-hour clock with seconds, for example 14:05:09.
		DateFormat tm = new SimpleDateFormat("HH:mm:ss");
		return tm.format(date);
	}
	
	public static String getDate(){
		Date date = Calendar.getInstance().getTime();
		// Four-digit year, a dot, then two-digit month. A dot also splits config paths, so this
		// key makes a year section holding a month section under Stats.monthly.
		DateFormat tm = new SimpleDateFormat("yyyy.MM");
		return tm.format(date);
	}
}
