// Stand-in for Bukkit's CommandSender: whoever types a command.
package org.bukkit.command;

public interface CommandSender {

	public String getName();

	public void sendMessage(String message);

	public boolean hasPermission(String permission);
}
