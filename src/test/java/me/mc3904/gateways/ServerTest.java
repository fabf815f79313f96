package me.mc3904.gateways;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.bukkit.Server;
import org.junit.After;
import org.junit.Before;

/** Console lines through the stand-in server, as the server hands them to the plugin **/
public abstract class ServerTest {

	private final PrintStream out = System.out;
	private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
	protected Server server;

	@Before
	public void start() throws Exception {
		// Stub players print their messages, so capturing stdout captures what they were told.
		System.setOut(new PrintStream(printed, true));
		// A new server for each test, so gates and players never carry over.
		server = new Server();
	}

	@After
	public void stop() {
		System.setOut(out);
	}

	/** What the lines printed **/
	protected String run(String... lines) {
		// Clears earlier output so each call returns only the output of its own lines.
		printed.reset();
		for (String line : lines) {
			server.run(line);
		}
		return printed.toString();
	}

	/** bob builds a frame with its exit at x 65 1 and makes it a gate **/
	protected String gate(String name, int x, String world) {
		// The frame is 5 high and 4 wide at column x, with a 3 by 2 air hollow inside it.
		return run("bob /tp " + x + " 65 1 " + world, "bob /fill " + x + " 64 0 " + x + " 68 3 OBSIDIAN", "bob /fill " + x + " 65 1 " + x + " 67 2 AIR", "bob /gate create " + name);
	}
}
