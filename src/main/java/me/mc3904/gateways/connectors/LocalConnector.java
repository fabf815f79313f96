/*
 * Gives a connector between two gates only when the destination counts as local to the source, and
 * null otherwise.
 */
package me.mc3904.gateways.connectors;

import me.mc3904.gateways.objects.Gate;

/** A way between gates near each other **/
public class LocalConnector extends GateConnector {

	public LocalConnector(Gate from, Gate to) {
		super(from, to);
	}

	public static LocalConnector getConnector(Gate from, Gate to) {
		if (to.isLocalFrom(from)) {
			return new LocalConnector(from, to);
		}
		return null;
	}
}
