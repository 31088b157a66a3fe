// Stand-in for the Bukkit plugin base class: description, commands and config.yml in the data folder.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;

public class JavaPlugin{
	
	private PluginDescriptionFile description;
	private File dataFolder;
	private FileConfiguration config;
	private final Map<String, Command> commands = new HashMap<>();
	
	/** Called by the server before onEnable. */
	public final void init(PluginDescriptionFile description, File dataFolder){
		this.description = description;
		this.dataFolder = dataFolder;
		for(String name : description.getCommands()){
			commands.put(name, new Command(name));
		}
	}
	
	public void onEnable(){
	}
	
	public void onDisable(){
	}
	
	public PluginDescriptionFile getDescription(){
		return description;
	}
	
	public Command getCommand(String name){
		return commands.get(name);
	}
	
	/** Loads config.yml from the data folder on first use, with the jar's config.yml as defaults. */
	public FileConfiguration getConfig(){
		if(config == null){
			config = new FileConfiguration(new File(dataFolder, "config.yml"), getClass().getClassLoader().getResourceAsStream("config.yml"));
		}
		return config;
	}
	
	public void saveConfig(){
		try{
			getConfig().save();
		}catch(IOException e){
			System.err.println("Could not save config.yml: " +e);
		}
	}
}
