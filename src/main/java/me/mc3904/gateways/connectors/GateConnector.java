package me.mc3904.gateways.connectors;

import me.mc3904.gateways.objects.Gate;

/** A way from one gate to another **/
public class GateConnector {

	protected final Gate from;
	protected final Gate to;

	public GateConnector(Gate from, Gate to) {
		this.from = from;
		this.to = to;
	}

	/** What the destination charges **/
	public double getPrice() {
		return to.getPrice();
	}
}
