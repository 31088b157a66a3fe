// Stand-in for the Bukkit scheduler: tasks without a delay run on the next tick.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler{
	
	private final List<Runnable> tasks = new ArrayList<>();
	
	public int scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task){
		tasks.add(task);
		return tasks.size();
	}
	
	/** One tick: runs the tasks that are due. */
	public void tick(){
		List<Runnable> due = new ArrayList<>(tasks);
		tasks.clear();
		due.forEach(Runnable::run);
	}
}
