/*
 * Wraps a Towny town as a gateway membership group: owner, member and membership queries call
 * refresh first, which re-fetches the town by name from Towny's data source so later Towny changes
 * are seen. Adding or removing players reports success without changing the town.
 */
package me.mc3904.gateways.membership;

import com.palmergames.bukkit.towny.object.Resident;
import com.palmergames.bukkit.towny.object.Town;
import com.palmergames.bukkit.towny.object.TownyUniverse;

import java.util.HashSet;
import java.util.Set;

import me.mc3904.gateways.chat.Chat;

import org.bukkit.entity.Player;

public class TownyGroup implements Group, PluginDependance {

	private String name;
	private Town town;

	public TownyGroup(String name, Town town) {
		this.name = name;
		this.town = town;
	}

	public Town getTown() {
		return town;
	}

	@Override
	public String getInfoString() {
		return getName() + " " + Chat.brck(Integer.toString(town.getNumResidents())) + " " + Chat.brck("Towny");
	}

	@Override
	public String getOwner() {
		refresh();
		return town.getMayor().getName();
	}

	@Override
	public boolean isOwner(Player p) {
		// Holders of gateways.admin count as owner of every Towny group, whoever is mayor.
		if (p.hasPermission("gateways.admin")) {
			return true;
		}
		return p.getName().equalsIgnoreCase(getOwner());
	}

	@Override
	public final Set<String> getPlayers() {
		refresh();
		Set<String> members = new HashSet<String>();
		for (Resident res : town.getResidents()) {
			members.add(res.getName());
		}
		return members;
	}

	@Override
	public boolean addPlayer(String p) {
		return true; //won't modify this way
	}

	@Override
	public boolean removePlayer(String p) {
		return true; //won't modify this way
	}

	@Override
	public boolean hasPlayer(String p) {
		refresh();
		return town.hasResident(p);
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public boolean refresh() {
		Town newtown;
		try {
			newtown = TownyUniverse.getDataSource().getTown(town.getName());
		} catch (Exception e) {
			return false;
		}
		town = newtown;
		return true;
	}
}
