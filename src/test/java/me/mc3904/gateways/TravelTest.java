/*
 * Builds three gates and checks maps, networks, paths and a full paid journey with its timing.
 */
package me.mc3904.gateways;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.bukkit.Material;
import org.bukkit.World;
import org.junit.Before;
import org.junit.Test;

public class TravelTest extends ServerTest {

	/** Alpha and Beta near each other, Gamma in the nether on Beta's network **/
	@Before
	public void gates() {
		// Alpha and Beta stand ten blocks apart in one world, close enough to count as local to
		// each other.
		gate("Alpha", 0, "world");
		gate("Beta", 10, "world");
		gate("Gamma", 0, "world_nether");
		run("bob /gate network Beta north", "bob /gate network Gamma north");
	}

	@Test
	public void mapLevels() {
		// Range 1 reaches Beta as a local gate. Range 2 reaches Gamma through Beta's network, and
		// range 3 has nothing new.
		assertTrue(run("alice /gate map Alpha 1").endsWith("Range: 1] ==\n[alice]     - Beta [world]\n"));
		assertTrue(run("alice /gate map Alpha 2").endsWith("Range: 2] ==\n[alice]     - Gamma [world_nether]\n"));
		assertEquals("[alice] No gates available at given range.\n", run("alice /gate map Alpha 3"));
		// With no gate named, the map uses the gate beside the player.
		assertTrue(run("alice /tp 0 65 1", "alice /gate map").endsWith("- Beta [world]\n"));
	}

	@Test
	public void network() {
		assertTrue(run("bob /gate info Gamma").contains("north [2 gates]"));
		// Standing at Beta, alice reaches Gamma through their shared network.
		assertTrue(run("alice /tp 10 65 1", "alice /gate connect Gamma").contains("Gating to Gamma..."));
	}

	@Test
	public void pathMakesRoute() {
		String out = run("alice /tp 0 65 1 world_nether", "alice /gate connect Alpha");
		// With no path and no shared network, Gamma cannot reach Alpha until bob makes the path.
		assertTrue(out.contains("There is no connection from 'Gamma' to 'Alpha'."));
		assertTrue(run("bob /gate path Gamma Alpha", "alice /gate connect Alpha").contains("Gating to Alpha..."));
	}

	@Test
	public void connectPaysTravelsAndCloses() {
		// Tries a wrong password, then a locked source gate, then a price alice can't pay, in that
		// order.
		String out = run("bob /gate flag Beta price 500", "bob /gate flag Beta password sesame", "bob /gate flag Alpha lock true", "alice /tp 0 65 1",
				"alice /gate connect Beta wrong", "alice /gate connect Beta sesame", "bob /gate flag Alpha lock false", "alice /gate connect Beta sesame");
		assertTrue(out.contains("Wrong password for 'Beta'."));
		assertTrue(out.contains("Gate 'Alpha' is locked."));
		assertTrue(out.contains("You can't afford the price of 500.0."));
		out = run("bob /gate flag Beta price 10", "alice /gate connect Beta sesame", "alice /gate info Alpha", "alice /gate info Beta");
		// The price moves from alice to bob, the revenue member, leaving 90 and 110.
		assertTrue(out.contains("[Economy] bob +10.0, balance 110.0\n[Economy] alice -10.0, balance 90.0\n"));
		assertTrue(out.contains("Gate is active and open to 'Beta'."));
		assertTrue(out.contains("Gate is currently in use."));
		World world = server.getWorld("world");
		// After 20 ticks Beta's portal has been filled with the Nether substance.
		for (int i = 0; i < 20; i++) {
			server.getScheduler().tick();
		}
		assertEquals(Material.PORTAL, world.getBlockAt(10, 66, 1).getType());
		// After 200 more ticks alice stands at Beta's exit and both portals are back to air.
		for (int i = 0; i < 200; i++) {
			server.getScheduler().tick();
		}
		assertEquals(world.getBlockAt(10, 65, 1), server.getPlayer("alice").getLocation().getBlock());
		assertEquals(Material.AIR, world.getBlockAt(0, 66, 1).getType());
		assertEquals(Material.AIR, world.getBlockAt(10, 66, 1).getType());
	}
}
