// Stand-in for a Bukkit plugin command: a name from plugin.yml and the executor the plugin sets.
package org.bukkit.command;

public class Command{
	
	private final String name;
	private CommandExecutor executor;
	
	public Command(String name){
		this.name = name;
	}
	
	public void setExecutor(CommandExecutor executor){
		this.executor = executor;
	}
	
	public boolean execute(CommandSender sender, String label, String[] args){
		return executor.onCommand(sender, this, label, args);
	}
}
