package me.mc3904.gateways.filters;

import me.mc3904.gateways.objects.Gate;

/** Gates whose name holds the text, ignoring case **/
public class GateNameFilter extends GateFilter {

	private String partial;

	public GateNameFilter(String partial) {
		this.partial = partial.toLowerCase();
	}

	@Override
	protected boolean matches(Gate g) {
		return g.getName().toLowerCase().contains(partial);
	}
}
