/*
 * Connects the gate the player stands at to a gate named by the first argument; the optional
 * second argument is the password. Each failed check returns its message, and null means success.
 */
package me.mc3904.gateways.commands.gate;

import me.mc3904.gateways.commands.Command;
import me.mc3904.gateways.objects.Gate;
import me.mc3904.gateways.route.Route;

public class GateConnectCmd extends Command {

	@Override
	public String onEnable() {
		Gate from = plugin.getGate(p.getLocation());
		if(from == null) {
			return "You are not at a gate.";
		}
		Gate to = plugin.matchGate(args[0]);
		if(to == null) {
			return "No gate was found.";
		}
		if(from.isActive() || to.isActive()) {
			return "Gate is currently in use.";
		}
		if(to.getPassword() != null && (args.length < 2 || !to.getPassword().equals(args[1]))) {
			return "Wrong password for '" + to.getName() + "'.";
		}
		Route route = new Route(p, from, to);
		String err = route.check(p, false);
		if(err != null) {
			return err;
		}
		// Payment comes only after route.check has passed, so a refused route costs nothing. Then
		// both ends open: the sender with its target, the receiver with none.
		to.pay(p);
		from.open(route, to);
		//the receiving end
		to.open(route, null);
		return null;
	}

	@Override
	protected Command getNewExecutor() {
		return new GateConnectCmd();
	}

}
