package me.mc3904.gateways.objects;

import me.mc3904.gateways.connectors.GateConnector;

/** A one-way link from a gate to another **/
public class Path {

	private Gate from;
	private Gate to;

	public Path(Gate from, Gate to) {
		this.from = from;
		this.to = to;
	}

	public Gate getTo() {
		return to;
	}

	public GateConnector getConnector() {
		return new GateConnector(from, to);
	}
}
