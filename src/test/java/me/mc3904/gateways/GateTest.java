/*
 * Checks gate creation, flags and info through console lines. bob builds and owns the gates, and
 * alice is not a member.
 */
package me.mc3904.gateways;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class GateTest extends ServerTest {

	@Test
	public void createFindsFrame() {
		assertTrue(gate("Alpha", 0, "world").contains("Gate 'Alpha' created."));
		// Gate names match ignoring case, so "alpha" clashes with Alpha.
		assertTrue(run("bob /gate create alpha").contains("already exists"));
	}

	@Test
	public void createRefusedWithoutFrame() {
		// At this spot there is no obsidian frame, so no gate is made and info cannot find one.
		String out = run("bob /tp 40 65 40", "bob /gate create Nowhere", "bob /gate info Nowhere");
		assertTrue(out.contains("No gate frame was found here."));
		assertTrue(out.contains("No gate was found."));
	}

	@Test
	public void flag() {
		gate("Alpha", 0, "world");
		String out = run("bob /gate flag Alpha lock true", "bob /gate flag Alpha price cheap", "bob /gate flag Alpha colour red",
				"alice /gate flag Alpha lock false", "alice /gate network Alpha north", "alice /gate path Alpha Alpha", "alice /gate group Alpha red user", "bob /gate info Alpha");
		assertTrue(out.contains("'cheap' is not a valid Price."));
		assertTrue(out.contains("Unknown flag 'colour'."));
		// bob's lock stands, because alice's change was refused.
		assertTrue(out.contains("Gate is currently locked."));
		// The invalid price left the default.
		assertTrue(out.contains("Price [0.0]"));
		// Five pieces means the refusal appears four times, once for each of alice's commands.
		assertTrue(out.split("You are not a member of 'Alpha'.").length == 5);
	}

	@Test
	public void infoFromAnotherWorld() {
		gate("Alpha", 0, "world");
		// alice is in another world, so info must not measure distance to Alpha or call it
		// discovered.
		String out = run("alice /tp 0 65 1 world_nether", "alice /gate info Alpha");
		assertFalse(out.contains("internal error"));
		assertFalse(out.contains("discovered"));
		assertTrue(out.contains("world [X:0, Y:65, Z:1]"));
		assertTrue(out.contains("bob [MEMBER, REVENUE]"));
	}
}
