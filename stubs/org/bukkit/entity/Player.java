// Stand-in for a Bukkit player: name, location and op; messages to it are printed without colour codes.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {

	private final String name;
	private Location location; //never changed in place, so handed out as it is
	private boolean op = false;

	public Player(String name, Location location) {
		this.name = name;
		this.location = location;
	}

	public String getName() {
		return name;
	}

	public Location getLocation() {
		return location;
	}

	public void sendMessage(String message) {
		// Prints instead of sending, stripping colour codes for plain test text.
		System.out.println("[" + name + "] " + message.replaceAll("\u00a7.", ""));
	}

	/** Ops hold every permission; nobody else is given one here **/
	public boolean hasPermission(String permission) {
		// Ignores the name: ops pass every check, others none, unlike Bukkit's defaults and
		// attachments.
		return op;
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	public boolean teleport(Location to) {
		location = to;
		System.out.println(name + " is now at " + to);
		return true;
	}
}
