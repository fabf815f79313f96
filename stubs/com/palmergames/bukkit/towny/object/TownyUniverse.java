// Stand-in for the Towny plugin and its data source of towns; the server's /town new NAME founds one.
package com.palmergames.bukkit.towny.object;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.plugin.Plugin;

public class TownyUniverse implements Plugin {

	private static TownyUniverse universe;

	private final Map<String, Town> towns = new HashMap<String, Town>();

	/** Made by the server when it loads Towny **/
	public TownyUniverse() {
		universe = this;
	}

	/**
	 * Towny's returns a separate data source; here it is the last universe constructed, or null
	 * before any.
	 */
	public static TownyUniverse getDataSource() {
		return universe;
	}

	/** Names match ignoring case; an unknown town throws, as Towny's does **/
	public Town getTown(String name) throws Exception {
		Town town = towns.get(name.toLowerCase());
		if (town == null) {
			// Towny throws its NotRegisteredException; a plain Exception here, so catch Exception.
			throw new Exception(name + " is not registered.");
		}
		return town;
	}

	public void newTown(String name, String mayor) {
		towns.put(name.toLowerCase(), new Town(name, new Resident(mayor)));
	}
}
