package me.mc3904.gateways.filters;

import java.util.HashSet;
import java.util.Set;

import me.mc3904.gateways.objects.Gate;

/** Narrows a set of gates to those that match **/
public abstract class GateFilter {

	public Set<Gate> filter(Set<Gate> gates) {
		Set<Gate> result = new HashSet<Gate>();
		for (Gate g : gates) {
			if (matches(g)) {
				result.add(g);
			}
		}
		return result;
	}

	protected abstract boolean matches(Gate g);
}
