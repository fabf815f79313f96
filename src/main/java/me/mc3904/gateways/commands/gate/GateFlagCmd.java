/*
 * Sets one flag of a named gate for a player who runs it or is an admin. The gate, membership,
 * flag name and value are checked in that order, and the first failure's message is returned.
 */
package me.mc3904.gateways.commands.gate;

import me.mc3904.gateways.chat.Chat;
import me.mc3904.gateways.commands.Command;
import me.mc3904.gateways.flags.GateFlag;
import me.mc3904.gateways.objects.Gate;

public class GateFlagCmd extends Command {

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
		GateFlag flag;
		try {
			// The name is upper-cased to match a constant, so "lock" gives LOCK. Unknown names
			// throw and are reported.
			flag = GateFlag.valueOf(args[1].toUpperCase());
		} catch (IllegalArgumentException e) {
			return "Unknown flag '" + args[1] + "'.";
		}
		// A false result means the value did not fit the flag, as "cheap" does for Price.
		if(!target.setFlag(flag, args[2])) {
			return "'" + args[2] + "' is not a valid " + flag.getFlag().getLabel() + ".";
		}
		Chat.header(p, flag.getFlag().getLabel() + " of '" + target.getName() + "' set to " + args[2] + ".");
		return null;
	}

	@Override
	protected Command getNewExecutor() {
		return new GateFlagCmd();
	}

}
