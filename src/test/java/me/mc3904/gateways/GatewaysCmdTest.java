/*
 * Checks the /gateways subcommands and the reply to an unknown one.
 */
package me.mc3904.gateways;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class GatewaysCmdTest extends ServerTest {

	@Test
	public void infoShowsVersion() {
		assertTrue(run("bob /gateways info").contains("Gateways [V1.0]"));
	}

	@Test
	public void tutorialAndUnknown() {
		// "gateways nothing" names no registered command.
		String out = run("bob /gateways tutorial travel", "bob /gateways nothing");
		assertTrue(out.contains("Tutorial: Travel ==\n[bob]   Under Construction"));
		assertTrue(out.contains("[bob] Unknown command."));
	}
}
