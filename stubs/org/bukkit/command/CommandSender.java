// Stand-in for Bukkit's CommandSender: whoever types a command.
package org.bukkit.command;

public interface CommandSender {
	public void sendMessage(String message);
}
