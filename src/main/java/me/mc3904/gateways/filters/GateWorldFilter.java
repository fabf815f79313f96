/*
 * Keeps gates in one world, comparing World objects by reference rather than by name.
 */
package me.mc3904.gateways.filters;

import me.mc3904.gateways.objects.Gate;

import org.bukkit.World;

/** Gates in the world **/
public class GateWorldFilter extends GateFilter {

	private World world;

	public GateWorldFilter(World world) {
		this.world = world;
	}

	@Override
	protected boolean matches(Gate g) {
		return g.getWorld() == world;
	}
}
