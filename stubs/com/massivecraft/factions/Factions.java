// Stand-in for the Factions plugin's list of factions; the server's /f create TAG makes one.
package com.massivecraft.factions;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.plugin.Plugin;

public class Factions implements Plugin {

	public static Factions i = new Factions();

	private final Map<String, Faction> factions = new HashMap<String, Faction>();

	/** Tags match ignoring case; null when there is none **/
	public Faction getByTag(String tag) {
		return factions.get(tag.toLowerCase());
	}

	public void create(String tag, String admin) {
		factions.put(tag.toLowerCase(), new Faction(tag, new FPlayer(admin)));
	}
}
