/*
 * Drives the plugin's /ffa, /stats and /statsall commands through console lines on the server
 * ServerTest starts, then checks what each sender is shown and what reaches config.yml. Each
 * run(...) returns only what was printed since the previous call, so every assertion sees just the
 * output of its own lines. Players get their permissions as the extra words of their join line,
 * which is how each test builds admin, helper and guest senders. Stored values are read through
 * saved(), which rereads the file with no defaults, so those checks pass only once the plugin has
 * saved to disk.
 */
package de.GalnoNor.FFA;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.bukkit.configuration.file.FileConfiguration;
import org.junit.Test;

public class CommandsTest extends ServerTest{
	
	/**
	 * Checked with contains, because the text arrives after the coloured prefix, as the Guest line
	 * below shows in full.
	 */
	private static final String NOPERM = "You do not have permission to do that!";
	
	@Test
	public void ffaHelpDependsOnPermission() throws Exception{
		// This first run swallows the join output (kit, spawn warning, broadcast), so the next run
		// holds only the help lines.
		String out = run("join Admin ffa.admin", "join Helper ffa.command.help", "join Guest");
		out = run("say Admin /ffa");
		assertTrue(out, out.contains("[Admin] §c/ffa setspawn") && out.contains("[Admin] §c/ffa options <option> <value>"));
		out = run("say Helper /ffa");
		assertTrue(out, out.contains("[Helper] §c/stats <playername>"));
		// Helper holds only ffa.command.help, so the admin-only setspawn line must be missing from
		// its help.
		assertFalse(out, out.contains("setspawn"));
		assertTrue(run("say Guest /ffa").contains("[Guest] §7[§cFFA§7] §c" +NOPERM));
		// assertEquals pins the whole output, so the console gets the prefixed player-only refusal
		// and nothing else.
		assertEquals("[console] §7[§cFFA§7] §cOnly players can use this command!\n", run("console ffa"));
	}
	
	@Test
	public void ffaInfoShowsPluginYml() throws Exception{
		run("join Helper ffa.command.help", "join Guest");
		String out = run("say Helper /ffa info");
		// The values come from the plugin.yml on the test classpath; the authors print as a Java
		// list, hence the brackets.
		assertTrue(out, out.contains("[Helper] §aName: §rFFA\n[Helper] §aVersion: §r1.0\n[Helper] §aAuthor<s>: §r[GalnoNor]\n"));
		assertTrue(run("say Guest /ffa info").contains(NOPERM));
	}
	
	@Test
	public void setspawnStoresLocationOnDisk() throws Exception{
		// The tp line makes world arena on demand and moves Admin to 10.5 70 -3.25, facing yaw 90
		// and pitch 45, which setspawn must then store.
		run("join Admin ffa.admin", "join Guest", "tp Admin arena 10.5 70 -3.25 90 45");
		assertTrue(run("say Guest /ffa setspawn").contains(NOPERM));
		// A refused setspawn must write nothing; the key reads as null because saved() has no
		// defaults to fall back on.
		assertNull(saved().get("FFA.location.world"));
		assertTrue(run("say Admin /ffa setspawn").contains("Location successfully set!"));
		FileConfiguration c = saved();
		assertEquals("arena", c.get("FFA.location.world"));
		assertEquals(10.5, c.get("FFA.location.X"));
		// The stored numbers load back from YAML as Double, so Y is compared as 70.0 and yaw and
		// pitch as 90.0 and 45.0.
		assertEquals(70.0, c.get("FFA.location.Y"));
		assertEquals(-3.25, c.get("FFA.location.Z"));
		assertEquals(90.0, c.get("FFA.location.Yaw"));
		assertEquals(45.0, c.get("FFA.location.Pitch"));
	}
	
	@Test
	public void optionsSetBuildAndRejectBadInput() throws Exception{
		run("join Admin ffa.admin", "join Guest");
		assertTrue(run("say Admin /ffa options").contains("[Admin] §cbuild      §atrue§r, §afalse"));
		assertTrue(run("say Admin /ffa options build").contains("[Admin] §c/ffa options build <value>"));
		assertTrue(run("say Admin /ffa options build true").contains("Option §ebuild §aset to §ctrue"));
		// The field FFA.plugin.build is read directly, so the command has to change the live flag
		// and not only the config.
		assertTrue(FFA.plugin.build);
		run("say Admin /ffa options build false");
		assertFalse(FFA.plugin.build);
		// assertEquals shows the unknown-option reply carries no prefix and nothing else is
		// printed.
		assertEquals("[Admin] §cUnknown option!\n", run("say Admin /ffa options fly true"));
		assertTrue(run("say Admin /ffa options build true now").contains("Too many arguments!"));
		assertTrue(run("say Admin /ffa info now").contains("Too many arguments!"));
		assertTrue(run("say Guest /ffa options build true").contains(NOPERM));
		// Still false: neither the four-word line nor the Guest's command changed the flag set off
		// above.
		assertFalse(FFA.plugin.build);
	}
	
	@Test
	public void statsShowsThisMonthsKills() throws Exception{
		// Alice needs both stats permissions, one for her own stats and one for Bob's; the kill
		// gives her one kill and Bob one death this month.
		run("join Alice ffa.command.stats ffa.command.stats.other", "join Bob", "kill Bob Alice");
		String out = run("say Alice /stats");
		// Counts print as doubles, K/D with no deaths equals the kills (1 kill gives 1.0), and a
		// latest death never set prints null.
		assertTrue(out, out.contains("[Alice] §3Kills: §e1.0\n[Alice] §3Deaths: §e0.0\n[Alice] §3K/D: §e1.0\n[Alice] §3Latest Kill: §eBob\n[Alice] §3Latest Death: §enull"));
		out = run("say Alice /stats Bob");
		assertTrue(out, out.contains("Monthly Stats of §eBob") && out.contains("§3Deaths: §e1.0") && out.contains("Latest Death: §eAlice"));
	}
	
	@Test
	public void statsallShowsLifetimeKills() throws Exception{
		// Bob holds only ffa.command.stats.other, which is enough for /statsall on Alice below.
		run("join Alice ffa.admin", "join Bob ffa.command.stats.other", "kill Bob Alice");
		// Only the lifetime count is raised to 5, in memory; the monthly count stays 1, which the
		// /stats check below relies on.
		FFA.plugin.getConfig().set("Stats.all." +uuid("Alice") +".kills", 5);
		String out = run("say Alice /statsall");
		assertTrue(out, out.contains("[Alice] §3Kills: §e5.0\n[Alice] §3Deaths: §e0.0\n[Alice] §3K/D: §e5.0\n[Alice] §3Latest Kill: §eBob"));
		assertTrue(run("say Alice /stats").contains("§3Kills: §e1.0"));
		out = run("say Bob /statsall Alice");
		assertTrue(out, out.contains("Stats of §eAlice") && out.contains("§3Kills: §e5.0"));
	}
	
	@Test
	public void statsErrorPaths() throws Exception{
		run("join Alice ffa.admin", "join Bob");
		// Both commands share every error path, so each case is run once per command.
		for(String cmd : new String[]{"stats", "statsall"}){
			assertTrue(run("say Bob /" +cmd).contains(NOPERM));
			// Alice's ffa.admin covers her own stats but not another player's, which needs
			// ffa.command.stats.other.
			assertTrue(run("say Alice /" +cmd +" Bob").contains(NOPERM));
			// An unknown name gives an unprefixed Error! even though Alice lacks the permission
			// the line above is refused for.
			assertEquals("[Alice] §cError!\n", run("say Alice /" +cmd +" Nobody"));
			assertTrue(run("say Alice /" +cmd +" Bob now").contains("Too many arguments!"));
			assertTrue(run("console " +cmd).contains("Only players can use this command!"));
		}
	}
}
