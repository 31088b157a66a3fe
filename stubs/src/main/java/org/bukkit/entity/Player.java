// Stand-in for a Bukkit player: prints what the person playing would see, as "[name] ...".
package org.bukkit.entity;

import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Player implements CommandSender{
	
	private final String name;
	private final Set<String> permissions;
	private final PrintStream out;
	private final PlayerInventory inventory = new PlayerInventory();
	private final Collection<PotionEffect> effects = new ArrayList<>();
	private Location location;
	private Player killer;
	
	public Player(String name, Set<String> permissions, Location location, PrintStream out){
		this.name = name;
		this.permissions = permissions;
		this.location = location;
		this.out = out;
	}
	
	private void show(String s){
		out.println("[" +name +"] " +s);
	}
	
	public void sendMessage(String message){
		show(message);
	}
	
	public String getName(){
		return name;
	}
	
	/** The same name always gives the same id, so stats stay with a name across restarts. */
	public UUID getUniqueId(){
		return UUID.nameUUIDFromBytes(name.getBytes(StandardCharsets.UTF_8));
	}
	
	public boolean hasPermission(String permission){
		// Only the exact names from the join line count; Bukkit also grants plugin.yml defaults,
		// child permissions and op rights.
		return permissions.contains(permission);
	}
	
	public World getWorld(){
		return location.getWorld();
	}
	
	public Location getLocation(){
		return location;
	}
	
	public void teleport(Location location){
		this.location = location;
		show("teleported to " +location);
	}
	
	public PlayerInventory getInventory(){
		return inventory;
	}
	
	public void updateInventory(){
		show("inventory " +inventory);
	}
	
	public Collection<PotionEffect> getActivePotionEffects(){
		return new ArrayList<>(effects);
	}
	
	public void addPotionEffect(PotionEffect effect){
		effects.add(effect);
		show("effect " +effect);
	}
	
	public void removePotionEffect(PotionEffectType type){
		effects.removeIf(pe -> pe.getType() == type);
	}
	
	public void playSound(Location location, Sound sound, float volume, float pitch){
		// Location, volume and pitch are ignored here; only the sound's name is printed.
		show("sound " +sound);
	}
	
	public void setHealth(double health){
		// Health and food are only printed here; nothing keeps the value.
		show("health " +health);
	}
	
	public void setFoodLevel(int food){
		show("food " +food);
	}
	
	public Player getKiller(){
		return killer;
	}
	
	public void setKiller(Player killer){
		this.killer = killer;
	}
}
