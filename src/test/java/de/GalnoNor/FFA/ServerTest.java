package de.GalnoNor.FFA;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

/**
 * Starts the stand-in server with the plugin in a temporary folder, as the README's start command does.
 */
public abstract class ServerTest{
	
	@Rule
	public TemporaryFolder dir = new TemporaryFolder();
	private final ByteArrayOutputStream buf = new ByteArrayOutputStream();
	protected Server server;
	protected String started;
	
	@Before
	public void start() throws Exception{
		started = restart();
	}
	
	protected String restart() throws Exception{
		server = new Server(dir.getRoot(), new PrintStream(buf, true, StandardCharsets.UTF_8));
		return run();
	}
	
	/** Types the console lines and gives back what the server printed for them. */
	protected String run(String... lines) throws Exception{
		for(String line : lines){
			server.line(line);
		}
		String s = buf.toString(StandardCharsets.UTF_8);
		buf.reset();
		return s;
	}
	
	/** config.yml as it stands on disk. */
	protected FileConfiguration saved(){
		return new FileConfiguration(new File(dir.getRoot(), "plugins/FFA/config.yml"), null);
	}
	
	protected String uuid(String name){
		return Bukkit.getPlayerExact(name).getUniqueId().toString();
	}
}
