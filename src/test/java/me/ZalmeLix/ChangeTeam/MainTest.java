/*
 * Drives the plugin through typed script lines: each test starts a fresh Server in a new temporary
 * plugins folder, optionally with one config setting switched on, then checks that the expected
 * texts were printed in order.
 */
package me.ZalmeLix.ChangeTeam;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;

import org.bukkit.Server;
import org.junit.Test;

public class MainTest {
	/**
	 * Players a and b join and each clicks slot 21 of the team menu, which the menu test shows is
	 * the Blue Team concrete, so both end up teammates.
	 */
	static final String AB = "join a\na /changeteam\na click 21\njoin b\nb /changeteam\nb click 21\n";
	ByteArrayOutputStream out;
	Server server;

	// runs the lines on a new server, with the setting named set true
	void run(String setting, String lines) throws Exception {
		Path folder = Files.createTempDirectory("plugins");
		// Copies the bundled config.yml into ChangeTeam/config.yml with "setting: false" turned to
		// true; the folder has to match plugin.yml's name, and a setting spelled otherwise leaves
		// the text unchanged.
		if(setting != null) Files.writeString(Files.createDirectories(folder.resolve("ChangeTeam")).resolve("config.yml"), new String(getClass().getResourceAsStream("/config.yml").readAllBytes()).replace(setting + ": false", setting + ": true"));
		// Output goes to a fresh buffer before the server starts, so prints from onEnable are
		// captured and those from earlier runs are not.
		System.setOut(new PrintStream(out = new ByteArrayOutputStream(), true, "UTF-8"));
		server = new Server(folder.toFile());
		for(String line : lines.split("\n")) server.line(line);
	}

	// each text was printed, in this order
	void printed(String... texts) throws Exception {
		int at = 0;
		// Each search starts where the previous match began, so texts must appear in the given
		// order; a missing one fails with that text as the message.
		for(String text : texts) assertTrue(text, (at = out.toString("UTF-8").indexOf(text, at)) >= 0);
	}

	@Test
	public void menuPicksTeamAndColour() throws Exception {
		run(null, "console /changeteam\njoin a\na wear\na /changeteam\na click 21\na /changeteam\na click 22\na show\na /changeteam\na click 40");
		assertTrue(new File(server.plugin.dataFolder, "config.yml").exists());
		printed("to bad so sad", "Select Team\n  slot 21: BLUE_CONCRETE name \u00a79Blue Team", "22: RED_CONCRETE", "40: BARRIER", "a closes", "You changed your team!\ncancelled", "[\u00a7cRed Team] ", "color Color[red=255, green=0, blue=0]", "a closes");
	}

	@Test
	public void compassFollowsTeammateAndBlocksDoNoDamageWithBetaOnly() throws Exception {
		run("BetaFeatures", AB + "a move 3 64 3\nb /compass\nb show\na move 10 64 -5\nb show\nb hurt\nb move 0 63 0\nb hurt");
		printed("lodestone Location[x=3, y=64, z=3]", "z=-5]\ngoes through\ngoes through\ncancelled");
		run(null, AB + "b give COMPASS\nb /compass\nb show\na move 0 63 0\na hurt");
		printed("items\n  slot 0: COMPASS\ngoes through\ngoes through");
	}

	@Test
	public void teammatesAndTheirArrowsDoNoDamage() throws Exception {
		run(null, AB + "join c\njoin d\nd shoot c\nc /changeteam\nc click 22\na hit b\na hit c\na shoot b");
		printed("cancelled\ngoes through\nc opens", "team!\ncancelled\ncancelled\ngoes through\ncancelled");
		run("FriendlyFire", AB + "a hit b");
		printed("goes through");
	}

	@Test
	public void joinAndChatShowTheTeam() throws Exception {
		run(null, AB + "join a\na chat 100% sure");
		printed("\u00a77[\u00a79Blue Team, a\u00a77]: \u00a7f100% sure");
	}
}
