/*
 * Checks the plugin's event handlers by acting out joins, quits, chat, block breaks and places,
 * drops, hunger and deaths on the server ServerTest starts. The server prints what each player
 * sees as [name] lines and each event's outcome as [console] lines, so the tests compare these
 * transcripts, often whole with assertEquals, which pins both content and order. Config switches
 * are flipped in memory with getConfig().set, and the next event already follows them, with no
 * reload or save.
 */
package de.GalnoNor.FFA;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.bukkit.configuration.file.FileConfiguration;
import org.junit.Test;

public class ListenersTest extends ServerTest{
	
	/**
	 * The starter kit as the inventory prints it: filled slots 0 to 8 as index=item x amount, then
	 * the four armor pieces.
	 */
	private static final String KIT = "inventory slots 0=267x1 1=261x1 2=346x1 3=322x2 4=364x16 5=326x1 6=4x32 7=30x4 8=262x32 armor [306x1, 307x1, 308x1, 309x1]";
	
	@Test
	public void joinClearsGivesKitAndSendsToSpawn() throws Exception{
		String out = run("join Alice ffa.admin");
		// The order matters: the inventory is cleared (armor all null), then the kit given, then
		// the missing-spawn warning sent, and only then come the ads and the broadcast.
		assertTrue(out, out.startsWith("[Alice] inventory slots armor [null, null, null, null]\n[Alice] " +KIT +"\n[Alice] §7[§cFFA§7] §cThe spawn location has to be set!\n"));
		assertTrue(out, out.contains("[Alice] §5§lFFA §bv§a1.0") && out.contains("[Alice] §3Website"));
		assertTrue(out, out.endsWith("[broadcast] §7[§cFFA§7] §eAlice §7joined the arena.\n"));
		// Sets the spawn at arena 1.5 80 2.5, yaw 180, pitch 10, so Bob's join must teleport him
		// there, printed with doubles.
		run("tp Alice arena 1.5 80 2.5 180 10", "say Alice /ffa setspawn");
		FFA.plugin.getConfig().set("messages.ads-onjoin", false);
		out = run("join Bob");
		assertTrue(out, out.contains("[Bob] teleported to arena 1.5 80.0 2.5 180.0 10.0\n"));
		// Ads were switched off in memory just above, so Bob's join shows no Website line.
		assertFalse(out, out.contains("Website"));
	}
	
	@Test
	public void quitUsesConfigMessage() throws Exception{
		run("join Alice");
		assertEquals("[broadcast] §7[§cFFA§7] §eAlice §7left the arena.\n", run("quit Alice"));
	}
	
	@Test
	public void chatUsesConfigFormatAndKeepsPercent() throws Exception{
		run("join Alice");
		// The server fills the format with String.format(format, name, message), so the literal %
		// and %s survive only if the chat text arrives as the argument and not inside the format.
		assertEquals("[broadcast] §7Alice§8: §f100% sure, %s\n", run("say Alice 100% sure, %s"));
	}
	
	@Test
	public void buildIsBlockedUntilSwitchedOn() throws Exception{
		run("join Admin ffa.admin", "join Bob");
		assertEquals("[Bob] §7[§cFFA§7] §cBuilding is not allowed here!\n[console] break Bob: cancelled\n", run("break Bob"));
		// Admin gets the refusal plus a hint on switching build on, which Bob did not get.
		assertEquals("[Admin] §7[§cFFA§7] §cBuilding is not allowed here!\n[Admin] §cTo activate build, type /ffa options build true\n[console] place Admin: cancelled\n", run("place Admin"));
		FFA.plugin.getConfig().set("messages.blockplace", false);
		// With messages.blockplace off the player sees nothing, but the place is still cancelled.
		assertEquals("[console] place Bob: cancelled\n", run("place Bob"));
		run("say Admin /ffa options build true");
		// Once build is on, both break and place go through with no message.
		assertEquals("[console] break Bob: allowed\n[console] place Bob: allowed\n", run("break Bob", "place Bob"));
	}
	
	@Test
	public void dropIsBlockedUntilBuildIsOn() throws Exception{
		run("join Admin ffa.admin", "join Bob");
		assertEquals("[Bob] §7[§cFFA§7] §cDropping items is not allowed here!\n[console] drop Bob: cancelled\n", run("drop Bob"));
		FFA.plugin.getConfig().set("messages.drop-items", false);
		// With messages.drop-items off the refusal is silent, yet the drop is still cancelled.
		assertEquals("[console] drop Admin: cancelled\n", run("drop Admin"));
		run("say Admin /ffa options build true");
		assertEquals("[console] drop Bob: allowed\n", run("drop Bob"));
	}
	
	@Test
	public void hungerIsCancelled() throws Exception{
		run("join Bob");
		assertEquals("[console] hunger Bob: cancelled\n", run("hunger Bob"));
	}
	
	@Test
	public void deathByPlayerResetsVictimRewardsKillerAndSavesStats() throws Exception{
		// Alice sets the spawn at her join spot, world 0 64 0; Bob is moved to 50 64 50 so his
		// respawn teleport shows in the output.
		run("join Alice ffa.admin", "say Alice /ffa setspawn", "join Bob", "tp Bob world 50 64 50 0 0");
		String out = run("kill Bob Alice");
		// The kit line comes after the server's drop line, which it prints once the event returns,
		// so the kit is given on the scheduler tick after the death. No broadcast line appears, so
		// the death message is set to null, and the drops are emptied.
		assertEquals("[Bob] health 20.0\n[Bob] food 20\n[Bob] inventory slots armor [null, null, null, null]\n"
				+"[Bob] teleported to world 0.0 64.0 0.0 0.0 0.0\n[Bob] §7[§cFFA§7] §cYou were killed by §eAlice§c!\n"
				+"[Alice] §7[§cFFA§7] §aYou killed §eBob§a!\n[Alice] sound LEVEL_UP\n[Alice] effect REGENERATION 80 2\n"
				+"[console] Bob dropped []\n[Bob] " +KIT +"\n", out);
		FileConfiguration c = saved();
		// Each kill is counted twice, under the lifetime section and under the current month's.
		for(String stats : new String[]{"Stats.all.", "Stats.monthly." +FFA.month +"."}){
			assertEquals(1, c.getInt(stats +uuid("Alice") +".kills"));
			assertEquals("Bob", c.get(stats +uuid("Alice") +".lastkill"));
			assertEquals(1, c.getInt(stats +uuid("Bob") +".deaths"));
			assertEquals("Alice", c.get(stats +uuid("Bob") +".lastdeath"));
		}
		run("kill Bob Alice");
		// A second kill raises the lifetime count to 2, so counts build on the stored value.
		assertEquals(2, saved().getInt("Stats.all." +uuid("Alice") +".kills"));
	}
	
	@Test
	public void deathWithoutKillerStillResetsVictimAndCountsTheDeath() throws Exception{
		run("join Bob");
		String out = run("kill Bob");
		// With no killer the victim is still reset and re-kitted, and the death is counted in both
		// sections.
		assertTrue(out, out.startsWith("[Bob] health 20.0\n") && out.endsWith("[console] Bob dropped []\n[Bob] " +KIT +"\n"));
		assertEquals(1, saved().getInt("Stats.all." +uuid("Bob") +".deaths"));
		assertEquals(1, saved().getInt("Stats.monthly." +FFA.month +"." +uuid("Bob") +".deaths"));
	}
}
