/*
 * Shows the gates found at exactly a requested range from a starting gate, listing them into a
 * chat buffer that is displayed once filled. When a check fails, a message string is returned
 * instead.
 */
package me.mc3904.gateways.commands.gate;

import java.util.List;
import java.util.Set;

import me.mc3904.gateways.chat.Chat;
import me.mc3904.gateways.chat.ChatBuffer;
import me.mc3904.gateways.commands.Command;
import me.mc3904.gateways.flags.GateFlag;
import me.mc3904.gateways.objects.Gate;
import me.mc3904.gateways.route.Route;

public class GateMapCmd extends Command {

	private ChatBuffer b = null;

	@Override
	public String onEnable() {
		b = new ChatBuffer(p);

		Gate from = null;
		int limit = 1;

		// Two arguments mean gate name, then range. Otherwise an optional single argument is the
		// range, and the gate at the player's location is used.
		if(args.length > 1) {
			limit = Integer.parseInt(args[1]);
			from = plugin.matchGate(args[0]);
		} else {
			if(args.length > 0)
				limit = Integer.parseInt(args[0]);
			from = plugin.getGate(p.getLocation());
		}
		if(from == null) {
			return "Could not find gate";
		}

		if((Boolean)from.getFlag(GateFlag.DISCOVERY) && from.foundGate(p)) {
			Chat.header(p, "You have discovered the gate '" + from.getName() + "'.");
		}

		if(!(Boolean)from.getFlag(GateFlag.RETURN))
			return "Target gate cannot handle outgoing connections.";

		List<Set<Gate>> list = Route.findGates(from, limit); 
		// returns list of gates 
		// (distance x: gatelist, distance xx: gatelist)
		Set<Gate> set;
		try {
			// The list holds one set per distance, so range 3 reads index 2; a missing index gives
			// the no-gates message.
			set = list.get(limit-1);
		} catch (Exception e) {
			return "No gates available at given range.";
		}

		b = new ChatBuffer(p);
		Chat.header(b, Chat.hdr("Gate") + "Map " + Chat.brck("Range: " + limit) + " ");
		for(Gate g : set) {
			// Hidden gates are skipped unless the player has gateways.admin.
			if(!(Boolean)g.getFlag(GateFlag.VISIBLE) && !p.hasPermission("gateways.admin"))
				continue;
			Chat.list(b, g.getInfoString(), 2);
		}
		b.display();
		return null;
	}

	@Override
	protected Command getNewExecutor() {
		return new GateMapCmd();
	}

}
