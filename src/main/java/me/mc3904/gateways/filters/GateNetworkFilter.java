/*
 * Keeps gates whose network set contains this very Network object, since Network defines no equals
 * of its own.
 */
package me.mc3904.gateways.filters;

import me.mc3904.gateways.objects.Gate;
import me.mc3904.gateways.objects.Network;

/** Gates in the network **/
public class GateNetworkFilter extends GateFilter {

	private Network network;

	public GateNetworkFilter(Network network) {
		this.network = network;
	}

	@Override
	protected boolean matches(Gate g) {
		return g.getNetworks().contains(network);
	}
}
