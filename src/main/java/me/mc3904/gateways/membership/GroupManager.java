/*
 * Caches groups by name: matchGroup looks in the cache first, ignoring case, then asks Factions
 * and then Towny, and stores what it finds so that later lookups skip the plugins.
 */
package me.mc3904.gateways.membership;

import java.util.HashSet;
import java.util.Set;

import com.massivecraft.factions.Faction;
import com.massivecraft.factions.Factions;
import com.palmergames.bukkit.towny.object.Town;
import com.palmergames.bukkit.towny.object.TownyUniverse;

import org.bukkit.Bukkit;
import org.bukkit.plugin.PluginManager;

/** The groups in use, found in Factions and Towny when they are installed **/
public class GroupManager {

	private Set<Group> groups = new HashSet<Group>();

	public Set<Group> getGroups() {
		return groups;
	}

	public Group matchGroup(String name) {
		for (Group g : groups) {
			if (g.getName().equalsIgnoreCase(name)) {
				return g;
			}
		}
		Group g = null;
		PluginManager pm = Bukkit.getServer().getPluginManager();
		// Each plugin is consulted only if it is installed. A faction found here wins over a town
		// with the same name.
		if (pm.getPlugin("Factions") != null) {
			Faction f = Factions.i.getByTag(name);
			if (f != null) {
				g = new FactionsGroup(f.getTag(), f);
			}
		}
		if (g == null && pm.getPlugin("Towny") != null) {
			// Any exception from the Towny lookup counts as no match and leaves g null.
			try {
				Town t = TownyUniverse.getDataSource().getTown(name);
				g = new TownyGroup(t.getName(), t);
			} catch (Exception e) {
				//no such town
			}
		}
		if (g != null) {
			groups.add(g);
		}
		return g;
	}
}
