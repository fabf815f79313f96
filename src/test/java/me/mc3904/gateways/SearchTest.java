package me.mc3904.gateways;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

public class SearchTest extends ServerTest {

	@Before
	public void gates() {
		gate("Alpha", 0, "world");
		gate("Gamma", 0, "world_nether");
		// Makes faction Red led by bob and town Springfield led by carol, and hides Gamma.
		run("bob /f create Red", "carol /town new Springfield", "bob /gate flag Gamma visible false");
	}

	@Test
	public void searchFilters() {
		// A hidden gate is left out for a plain player and shown once bob is op.
		assertFalse(run("alice /gate search").contains("Gamma"));
		assertTrue(run("bob /op", "bob /gate search").contains("Gamma"));
		// After /gate search, plain chat lines are read as filters by the search. "hello" is not a
		// filter, so it passes through as chat.
		assertEquals("[bob] == Gate: Search ==\n[bob]   - Gamma [world_nether]\n", run("bob world world_nether"));
		assertEquals("<bob> hello\n", run("bob hello"));
		assertEquals("[bob] World does not exist.\n", run("bob world nowhere"));
		assertEquals("[bob] No results found.\n", run("bob name al"));
	}

	@Test
	public void groupsTheirTypesAndReload() {
		// No group is named blue.
		String out = run("bob /gate group Alpha red user", "bob /gate group Gamma springfield member", "bob /gate info Alpha", "bob /gate group Alpha blue user");
		assertTrue(out.contains("Red [USER]"));
		assertTrue(out.contains("Group does not exist."));
		// Sets a player filter before the group filter is tested.
		run("bob /gate search", "bob player bob member");
		assertTrue(run("bob group red").contains("Alpha"));
		assertTrue(run("bob /op", "bob /gate search", "bob group springfield member").contains("Gamma [world_nether]"));
		assertTrue(run("bob /gateways reload").contains("External plugin dependancies refreshed."));
	}
}
