/*
 * Checks what the plugin's onEnable leaves behind on the server ServerTest starts: the default
 * config.yml copied to disk with the same content, messages read from it with & turned into §, and
 * all handlers and commands registered. The second test edits the file and restarts in the same
 * folder, showing user values are kept while missing defaults are added.
 */
package de.GalnoNor.FFA;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import org.junit.Test;
import org.yaml.snakeyaml.Yaml;

public class EnableTest extends ServerTest{
	
	@Test
	public void enableWritesDefaultsReadsMessagesAndRegistersAll() throws Exception{
		Map<String, Object> defaults = new Yaml().load(getClass().getClassLoader().getResourceAsStream("config.yml"));
		Map<String, Object> onDisk = new Yaml().load(Files.readString(new File(dir.getRoot(), "plugins/FFA/config.yml").toPath()));
		assertEquals(defaults, onDisk);
		assertEquals("§7[§cFFA§7] ", FFA.prefix);
		assertEquals("§7[§cFFA§7] §cToo many arguments!", FFA.toomanyargs);
		// started holds the enable line the server prints, which carries the registered handler
		// count.
		assertTrue(started, started.contains("8 event handlers"));
		String out = run("console ffa", "console stats", "console statsall");
		// split yields one more piece than there are matches, so three refusals give length 4,
		// minus one is 3.
		assertEquals(3, out.split("Only players can use this command!").length - 1);
	}
	
	@Test
	public void editedConfigIsKeptAndMissingKeysAdded() throws Exception{
		File config = new File(dir.getRoot(), "plugins/FFA/config.yml");
		Files.writeString(config.toPath(), "settings:\n  prefix: '&6[Arena] '\n");
		restart();
		assertEquals("§6[Arena] ", FFA.prefix);
		assertEquals("§6[Arena] §cOnly players can use this command!", FFA.notaplayer);
		assertEquals("&6[Arena] ", saved().getString("settings.prefix"));
		assertTrue(saved().getBoolean("messages.ads-onjoin"));
	}
}
