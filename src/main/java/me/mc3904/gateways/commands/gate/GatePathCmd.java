/*
 * Makes a one-way path from the first named gate to the second. Only membership of the starting
 * gate is checked.
 */
package me.mc3904.gateways.commands.gate;

import me.mc3904.gateways.chat.Chat;
import me.mc3904.gateways.commands.Command;
import me.mc3904.gateways.objects.Gate;

public class GatePathCmd extends Command {

	@Override
	public String onEnable() {
		Gate from = plugin.matchGate(args[0]);
		Gate to = plugin.matchGate(args[1]);
		if(from == null || to == null) {
			return "No gate was found.";
		}
		String err = notMember(from);
		if(err != null) {
			return err;
		}
		from.linkPath(to);
		Chat.header(p, "Path from '" + from.getName() + "' to '" + to.getName() + "' made.");
		return null;
	}

	@Override
	protected Command getNewExecutor() {
		return new GatePathCmd();
	}

}
