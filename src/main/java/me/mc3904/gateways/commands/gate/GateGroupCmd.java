/*
 * Gives a group a member type on a named gate, once the gate, the caller's membership and the
 * group are all found. Each failure returns its message before anything changes.
 */
package me.mc3904.gateways.commands.gate;

import me.mc3904.gateways.chat.Chat;
import me.mc3904.gateways.commands.Command;
import me.mc3904.gateways.membership.Group;
import me.mc3904.gateways.membership.MemberType;
import me.mc3904.gateways.objects.Gate;

public class GateGroupCmd extends Command {

	@Override
	public String onEnable() {
		Gate target = plugin.matchGate(args[0]);
		if(target == null) {
			return "No gate was found.";
		}
		String err = notMember(target);
		if(err != null) {
			return err;
		}
		Group group = plugin.getGroupManager().matchGroup(args[1]);
		if(group == null) {
			return "Group does not exist.";
		}
		// The type word is upper-cased, so "user" gives USER.
		MemberType type = MemberType.valueOf(args[2].toUpperCase());
		target.addMember(group, type);
		Chat.header(p, "Group '" + group.getName() + "' is " + type + " of '" + target.getName() + "'.");
		return null;
	}

	@Override
	protected Command getNewExecutor() {
		return new GateGroupCmd();
	}

}
