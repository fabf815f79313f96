/*
 * Creates a gate named by the first argument at the player's location, refusing a name that
 * already matches a gate and a place with no frame.
 */
package me.mc3904.gateways.commands.gate;

import me.mc3904.gateways.chat.Chat;
import me.mc3904.gateways.commands.Command;
import me.mc3904.gateways.membership.MemberType;
import me.mc3904.gateways.objects.Gate;

public class GateCreateCmd extends Command {

	@Override
	public String onEnable() {
		if(plugin.matchGate(args[0]) != null) {
			return "A gate named '" + args[0] + "' already exists.";
		}
		Gate gate = new Gate(plugin, args[0], p.getLocation());
		if(!gate.hasFrame()) {
			return "No gate frame was found here.";
		}
		// The creator is added as both MEMBER and REVENUE, so they run the gate and receive what
		// it earns.
		gate.addMember(p.getName(), MemberType.MEMBER);
		gate.addMember(p.getName(), MemberType.REVENUE);
		plugin.getGates().add(gate);
		Chat.header(p, "Gate '" + gate.getName() + "' created.");
		return null;
	}

	@Override
	protected Command getNewExecutor() {
		return new GateCreateCmd();
	}

}
