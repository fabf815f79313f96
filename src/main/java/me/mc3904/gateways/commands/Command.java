package me.mc3904.gateways.commands;

import me.mc3904.gateways.Gateways;
import me.mc3904.gateways.chat.ChatBuffer;
import me.mc3904.gateways.membership.MemberType;
import me.mc3904.gateways.objects.Gate;

import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerChatEvent;

/** A command's prototype makes an executor for each use **/
public abstract class Command {

	/**
	 * Set by newExecutor on each copy; the prototypes in the command map keep these null.
	 */
	protected Gateways plugin;
	protected Player p; //who typed it
	protected String[] args;
	protected ChatBuffer b;

	/** Run the command: an error message, or null **/
	public abstract String onEnable();

	/** A chat line while this is the player's current command: an error message, or null **/
	public String onChat(PlayerChatEvent event) {
		return null;
	}

	/** An error unless the player runs the gate or is an admin **/
	protected String notMember(Gate g) {
		// Passes for a gate MEMBER or for any holder of gateways.admin.
		return g.hasMembership(p.getName(), MemberType.MEMBER) || p.hasPermission("gateways.admin") ? null : "You are not a member of '" + g.getName() + "'.";
	}

	/**
	 * Must return a fresh instance each time; returning this would share p and args between
	 * players.
	 */
	protected abstract Command getNewExecutor();

	public Command newExecutor(Gateways plugin, Player p, String[] args) {
		Command c = getNewExecutor();
		c.plugin = plugin;
		c.p = p;
		c.args = args;
		return c;
	}
}
