/*
 * Lists gates for a player, then narrows that list from the player's following chat messages.
 * onEnable starts from every gate the plugin holds and prints them. Each later chat message of the
 * form 'keyword value [type]' runs one filter over the current result and reassigns it, so filters
 * stack until the set may become empty. The criteria fields and result are instance state shared
 * by onEnable and onChat.
 */
package me.mc3904.gateways.commands.gate;

import java.util.HashSet;
import java.util.Set;

import me.mc3904.gateways.chat.Chat;
import me.mc3904.gateways.chat.ChatBuffer;
import me.mc3904.gateways.commands.Command;
import me.mc3904.gateways.filters.GateGroupFilter;
import me.mc3904.gateways.filters.GateLocationFilter;
import me.mc3904.gateways.filters.GateMemberFilter;
import me.mc3904.gateways.filters.GateNameFilter;
import me.mc3904.gateways.filters.GateNetworkFilter;
import me.mc3904.gateways.filters.GateWorldFilter;
import me.mc3904.gateways.flags.GateFlag;
import me.mc3904.gateways.membership.Group;
import me.mc3904.gateways.membership.MemberType;
import me.mc3904.gateways.objects.Gate;
import me.mc3904.gateways.objects.Network;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.event.player.PlayerChatEvent;

public class GateSearchCmd extends Command {

	private World world = null;
	private String player = null;
	private String partial = null;
	private Group group = null;
	private MemberType type = null;
	private Network network = null;
	private Gate localto = null;

	private Set<Gate> result;

	@Override
	public String onEnable() {
		// Copied into a new HashSet so that later filtering works on this search's own set rather
		// than on the plugin's gate collection.
		result = new HashSet<Gate>(plugin.getGates());

		b = new ChatBuffer(p);
		
		if(result.isEmpty())
			return "No results found.";

		b.header(Chat.hdr("Gate") + "Search ");
		for(Gate g : result) {
			// A gate whose VISIBLE flag is false is hidden unless the player holds the
			// gateways.admin permission. It stays in result, so later filters still see it.
			if(!(Boolean)g.getFlag(GateFlag.VISIBLE) && !p.hasPermission("gateways.admin"))
				continue;
			Chat.list(b, g.getInfoString(), 1);
		}
		b.display();
		return null;
	}

	@Override
	public String onChat(PlayerChatEvent event) {		
		String argsplit[] = event.getMessage().split(" ");
		boolean filter = true;

		// A message with fewer than two words, or with an unknown keyword, returns null without
		// cancelling the event, so ordinary chat passes through. For example, 'name north' splits
		// into name and north and filters by that partial name.
		if(argsplit.length < 2)
			return null;
		
		if(argsplit[0].equalsIgnoreCase("name")) {
			partial = argsplit[1];
			result = new GateNameFilter(partial).filter(result);
		} else if(argsplit[0].equalsIgnoreCase("player")) {
			player = argsplit[1];
			type = null;
			// MemberType.valueOf throws IllegalArgumentException when the third word names no
			// constant. type was reset just above, so a type from an earlier message does not
			// carry over.
			if(argsplit.length > 2)
				type = MemberType.valueOf(argsplit[2].toUpperCase());
			result = new GateMemberFilter(player, type).filter(result);
		} else if(argsplit[0].equalsIgnoreCase("group")) {
			group = plugin.getGroupManager().matchGroup(argsplit[1]);
			if(group == null)
				return "Group does not exist.";
			type = null;
			if(argsplit.length > 2)
				type = MemberType.valueOf(argsplit[2].toUpperCase());
			result = new GateGroupFilter(group, type).filter(result);
		} else if(argsplit[0].equalsIgnoreCase("world")) {
			world = Bukkit.getServer().getWorld(argsplit[1]);
			if(world == null)
				return "World does not exist.";
			result = new GateWorldFilter(world).filter(result);
		} else if(argsplit[0].equalsIgnoreCase("local")) {
			localto = plugin.matchGate(argsplit[1]);
			if(localto == null)
				return "Gate does not exist.";
			result = new GateLocationFilter(localto.getExit(), plugin.getConfigManager().local_radius).filter(result);
		} else if(argsplit[0].equalsIgnoreCase("net")) {
			network = plugin.matchNetwork(argsplit[1]);
			if(network == null)
				return "Network does not exist.";
			result = new GateNetworkFilter(network).filter(result);
		} else {
			filter = false;
		}

		// The chat event is cancelled only after a filter has run; the not-found returns above
		// leave it uncancelled.
		if(!filter)
			return null;
		else
			event.setCancelled(true);

		b.clear();
		if(result.isEmpty())
			return "No results found.";

		b.header(Chat.hdr("Gate") + "Search ");
		for(Gate g : result) {
			if(!(Boolean)g.getFlag(GateFlag.VISIBLE) && !p.hasPermission("gateways.admin"))
				continue;
			Chat.list(b, g.getInfoString(), 1);
		}
		b.display();
		return null;
	}

	@Override
	protected Command getNewExecutor() {
		return new GateSearchCmd();
	}

}
