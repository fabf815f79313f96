// Stand-in for Bukkit's Command: the command a plugin is handed.
package org.bukkit.command;

public class Command {

	public Command(String name) {
	}
}
