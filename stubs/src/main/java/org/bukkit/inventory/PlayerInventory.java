// Stand-in for a Bukkit player inventory: 36 slots and four armor slots.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PlayerInventory{
	
	private final ItemStack[] items = new ItemStack[36];
	private ItemStack[] armor = new ItemStack[4];
	
	public void clear(){
		Arrays.fill(items, null);
	}
	
	public void setItem(int slot, ItemStack item){
		items[slot] = item;
	}
	
	public void setArmorContents(ItemStack[] armor){
		this.armor = armor == null ? new ItemStack[4] : armor;
	}
	
	public void setHelmet(ItemStack item){
		armor[0] = item;
	}
	
	public void setChestplate(ItemStack item){
		armor[1] = item;
	}
	
	public void setLeggings(ItemStack item){
		armor[2] = item;
	}
	
	public void setBoots(ItemStack item){
		armor[3] = item;
	}
	
	/** Every stack held, slots first, then armor: what a death drops. */
	public List<ItemStack> contents(){
		List<ItemStack> all = new ArrayList<>();
		for(ItemStack i : items){
			if(i != null) all.add(i);
		}
		for(ItemStack i : armor){
			if(i != null) all.add(i);
		}
		return all;
	}
	
	/**
	 * Printed form of this stub only: filled slots as index=item x amount, then the four armor
	 * entries.
	 */
	public String toString(){
		StringBuilder sb = new StringBuilder("slots");
		for(int i = 0; i < items.length; i++){
			if(items[i] != null) sb.append(" " +i +"=" +items[i]);
		}
		return sb +" armor " +Arrays.toString(armor);
	}
}
