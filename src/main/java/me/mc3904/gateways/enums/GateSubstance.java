package me.mc3904.gateways.enums;

import org.bukkit.Material;

/** What fills an open portal; the first material is the one placed **/
public enum GateSubstance {
	NETHER(Material.PORTAL),
	ENDER(Material.ENDER_PORTAL),
	WATER(Material.STATIONARY_WATER, Material.WATER),
	LAVA(Material.STATIONARY_LAVA, Material.LAVA);

	private final Material[] types;

	GateSubstance(Material... types) {
		this.types = types;
	}

	public Material getType() {
		return types[0];
	}

	public boolean isSubstance(Material m) {
		for (Material t : types) {
			if (t == m) {
				return true;
			}
		}
		return false;
	}
}
