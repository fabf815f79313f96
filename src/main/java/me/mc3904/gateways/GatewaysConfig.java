package me.mc3904.gateways;

import java.util.HashMap;
import java.util.Map;

import me.mc3904.gateways.flags.Flag;
import me.mc3904.gateways.flags.GateFlag;
import me.mc3904.gateways.objects.GateSchematic;

/** Plugin settings, with their defaults **/
public class GatewaysConfig {

	public Map<GateFlag, Flag<?>> gate_flags = new HashMap<GateFlag, Flag<?>>(); //flags of a new gate
	public int local_radius = 100;
	public int local_radius_squared = local_radius * local_radius;
	public int gate_connection_time = 10; //seconds a connection stays open
	public int gate_animation_speed = 5; //steps of a portal animation
	public int gate_max_size = 100; //portal blocks
	public boolean gate_force_schematic = false;
	public GateSchematic gate_schematic = null;
	public boolean travel_user_only = false;
	public boolean travel_permission_only = true;

	public GatewaysConfig() {
		for (GateFlag f : GateFlag.values()) {
			gate_flags.put(f, f.getFlag().copy());
		}
	}
}
