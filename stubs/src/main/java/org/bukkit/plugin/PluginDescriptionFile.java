// Stand-in for the Bukkit plugin description: name, version, main class, authors and commands from plugin.yml.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.yaml.snakeyaml.Yaml;

/**
 * Reads plugin.yml into a raw map without Bukkit's checks for required keys.
 */
public class PluginDescriptionFile{
	
	private final Map<String, Object> yml;
	
	public PluginDescriptionFile(InputStream in){
		yml = new Yaml().load(in);
	}
	
	public String getName(){
		return (String) yml.get("name");
	}
	
	public String getVersion(){
		return String.valueOf(yml.get("version"));
	}
	
	public String getMain(){
		return (String) yml.get("main");
	}
	
	@SuppressWarnings("unchecked")
	public List<String> getAuthors(){
		return (List<String>) yml.get("authors");
	}
	
	@SuppressWarnings("unchecked")
	public Set<String> getCommands(){
		return ((Map<String, Object>) yml.get("commands")).keySet();
	}
}
