/*
 * Keeps a named set of gates and links any two of them by building a plain GateConnector when both
 * are members. getAvailableGates hands out the live set itself.
 */
package me.mc3904.gateways.objects;

import java.util.HashSet;
import java.util.Set;

import me.mc3904.gateways.chat.Chat;
import me.mc3904.gateways.connectors.GateConnector;

/** Gates that all connect to each other **/
public class Network {

	private String name;
	private Set<Gate> gates = new HashSet<Gate>();

	public Network(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void addGate(Gate g) {
		gates.add(g);
	}

	public void removeGate(Gate g) {
		gates.remove(g);
	}

	public Set<Gate> getAvailableGates() {
		return gates;
	}

	public GateConnector getConnector(Gate from, Gate to) {
		// Direction doesn't matter: membership of both gates is all that counts.
		if (gates.contains(from) && gates.contains(to)) {
			return new GateConnector(from, to);
		}
		return null;
	}

	public String getInfoString() {
		return name + " " + Chat.brck(gates.size() + " gates");
	}
}
