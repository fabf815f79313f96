package me.mc3904.gateways.filters;

import me.mc3904.gateways.objects.Gate;

import org.bukkit.Location;

/** Gates within the radius of the location, in its world **/
public class GateLocationFilter extends GateFilter {

	private Location location;
	private int radius;

	public GateLocationFilter(Location location, int radius) {
		this.location = location;
		this.radius = radius;
	}

	@Override
	protected boolean matches(Gate g) {
		return g.getWorld() == location.getWorld() && g.getExit().distanceSquared(location) < radius * radius;
	}
}
