/*
 * Puts a named gate into a network, creating that network on first use. The caller must run the
 * gate or be an admin.
 */
package me.mc3904.gateways.commands.gate;

import me.mc3904.gateways.chat.Chat;
import me.mc3904.gateways.commands.Command;
import me.mc3904.gateways.objects.Gate;
import me.mc3904.gateways.objects.Network;

public class GateNetworkCmd extends Command {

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
		Network net = plugin.matchNetwork(args[1]);
		if(net == null) {
			// A new network is added to the plugin's shared set so later matchNetwork calls find
			// it.
			net = new Network(args[1]);
			plugin.getNetworks().add(net);
		}
		target.linkNetwork(net);
		Chat.header(p, "Gate '" + target.getName() + "' is in the network '" + net.getName() + "'.");
		return null;
	}

	@Override
	protected Command getNewExecutor() {
		return new GateNetworkCmd();
	}

}
