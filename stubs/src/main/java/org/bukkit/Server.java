// Stand-in for a Minecraft server running one Bukkit plugin. It creates the plugin named by the plugin.yml on its
// classpath, then acts out console lines (join, quit, say, console, tp, break, place, drop, hunger, kill, stop) and
// prints what each person sees, one tick of the scheduler after every line.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class Server{
	
	final Map<String, Player> players = new LinkedHashMap<>();
	final Map<String, World> worlds = new HashMap<>();
	final PluginManager pluginManager = new PluginManager();
	final BukkitScheduler scheduler = new BukkitScheduler();
	private final PrintStream out;
	private final CommandSender console;
	private final JavaPlugin plugin;
	
	/** Starts the server in dir, with the plugin's data folder at dir/plugins/NAME. */
	public Server(File dir, PrintStream out) throws Exception{
		this.out = out;
		console = message -> out.println("[console] " +message);
		// Each new Server replaces the last here; Bukkit's own setServer refuses a second server.
		Bukkit.server = this;
		worlds.put("world", new World("world"));
		PluginDescriptionFile d = new PluginDescriptionFile(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
		plugin = (JavaPlugin) Class.forName(d.getMain()).getDeclaredConstructor().newInstance();
		plugin.init(d, new File(dir, "plugins/" +d.getName()));
		plugin.onEnable();
		console.sendMessage(d.getName() +" " +d.getVersion() +" enabled, " +pluginManager.handlerCount() +" event handlers");
	}
	
	public static void main(String[] args) throws Exception{
		PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8);
		Server server = new Server(new File("."), out);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		String line;
		while((line = in.readLine()) != null && !line.trim().equals("stop")){
			try{
				server.line(line);
			}catch(Exception e){
				out.println("[console] error: " +e);
			}
		}
		server.stop();
	}
	
	/** Acts out one console line, then runs one scheduler tick. */
	public void line(String line) throws Exception{
		String[] w = line.trim().split(" +");
		String[] rest = Arrays.copyOfRange(w, Math.min(2, w.length), w.length);
		Player p = w.length > 1 ? players.get(w[1]) : null;
		switch(w[0]){
			case "join":
				p = new Player(w[1], new HashSet<>(Arrays.asList(rest)), new Location(worlds.get("world"), 0, 64, 0, 0, 0), out);
				players.put(w[1], p);
				broadcast(pluginManager.callEvent(new PlayerJoinEvent(p, w[1] +" joined the game")).getJoinMessage());
				break;
			case "quit":
				broadcast(pluginManager.callEvent(new PlayerQuitEvent(p, w[1] +" left the game")).getQuitMessage());
				players.remove(w[1]);
				break;
			case "say":
				String text = String.join(" ", rest);
				if(text.startsWith("/")){
					dispatch(p, text.substring(1));
				}else{
					PlayerChatEvent e = pluginManager.callEvent(new PlayerChatEvent(p, text));
					if(!e.isCancelled()) broadcast(String.format(e.getFormat(), p.getName(), e.getMessage()));
				}
				break;
			case "console":
				dispatch(console, line.trim().substring(w[0].length()).trim());
				break;
			case "tp":
				World world = worlds.computeIfAbsent(rest[0], World::new);
				p.teleport(new Location(world, Double.parseDouble(rest[1]), Double.parseDouble(rest[2]), Double.parseDouble(rest[3]), Float.parseFloat(rest[4]), Float.parseFloat(rest[5])));
				break;
			case "break":
				outcome(line, pluginManager.callEvent(new BlockBreakEvent(p)));
				break;
			case "place":
				outcome(line, pluginManager.callEvent(new BlockPlaceEvent(p)));
				break;
			case "drop":
				outcome(line, pluginManager.callEvent(new PlayerDropItemEvent(p)));
				break;
			case "hunger":
				outcome(line, pluginManager.callEvent(new FoodLevelChangeEvent(p)));
				break;
			case "kill":
				Player killer = rest.length > 0 ? players.get(rest[0]) : null;
				p.setKiller(killer);
				PlayerDeathEvent e = pluginManager.callEvent(new PlayerDeathEvent(p, p.getInventory().contents(), killer == null ? p.getName() +" died" : p.getName() +" was slain by " +killer.getName()));
				broadcast(e.getDeathMessage());
				console.sendMessage(p.getName() +" dropped " +e.getDrops());
				break;
			default:
				console.sendMessage("Unknown console line: " +line);
		}
		// Exactly one tick per line, however long between lines; Bukkit's scheduler ticks on its
		// own, about twenty times a second.
		scheduler.tick();
	}
	
	private void dispatch(CommandSender sender, String text){
		String[] w = text.split(" +");
		Command cmd = plugin.getCommand(w[0].toLowerCase());
		if(cmd == null){
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
		}else{
			// The executor's boolean is dropped here; Bukkit would send the command's plugin.yml
			// usage text when it returns false.
			cmd.execute(sender, w[0], Arrays.copyOfRange(w, 1, w.length));
		}
	}
	
	private void broadcast(String message){
		if(message != null) out.println("[broadcast] " +message);
	}
	
	private void outcome(String line, Event e){
		console.sendMessage(line.trim() +": " +(e.isCancelled() ? "cancelled" : "allowed"));
	}
	
	public void stop(){
		plugin.onDisable();
		console.sendMessage(plugin.getDescription().getName() +" disabled");
	}
}
