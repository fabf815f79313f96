// Stand-in for Bukkit's block materials: AIR first, so that its type id is 0.
package org.bukkit;

public enum Material {
	/**
	 * Bukkit has many more constants; other names fail valueOf here.
	 */
	AIR, OBSIDIAN, GLOWSTONE, PORTAL, ENDER_PORTAL, WATER, STATIONARY_WATER, LAVA, STATIONARY_LAVA
}
