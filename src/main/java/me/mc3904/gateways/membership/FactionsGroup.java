/*
 * Adapts a Factions faction to the Group membership interface, so a faction's players and admin
 * act as a gateways group. Member lists and the owner are read from the stored Faction. getOwner
 * and getPlayers first call refresh, which looks the faction up again by its tag. addPlayer and
 * removePlayer report success but leave the faction unchanged.
 */
package me.mc3904.gateways.membership;

import com.massivecraft.factions.FPlayer;
import com.massivecraft.factions.Faction;
import com.massivecraft.factions.Factions;

import java.util.HashSet;
import java.util.Set;

import lombok.Getter;

import me.mc3904.gateways.chat.Chat;

import org.bukkit.entity.Player;

public class FactionsGroup implements Group, PluginDependance {

	private String name;
	@Getter private Faction faction;

	public FactionsGroup(String name, Faction faction) {
		this.name = name;
		this.faction = faction;
	}

	@Override
	public String getInfoString() {
		return getName() + " " + Chat.brck(Integer.toString(faction.getFPlayers().size())) + " " + Chat.brck("Factions");
	}

	@Override
	public String getOwner() {
		refresh();
		return faction.getFPlayerAdmin().getName();
	}

	@Override
	public boolean isOwner(Player p) {
		// Holders of gateways.admin count as owner of every faction group. Anyone else must match
		// the faction admin's name, ignoring case.
		if (p.hasPermission("gateways.admin")) {
			return true;
		}
		return p.getName().equalsIgnoreCase(getOwner());
	}

	@Override
	public final Set<String> getPlayers() {
		refresh();
		// A new set is built on each call from the current faction's players, so it reflects the
		// faction as last refreshed.
		Set<String> members = new HashSet<String>();
		for (FPlayer p : faction.getFPlayers()) {
			members.add(p.getName());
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
		// Uses set contains, so unlike isOwner the name must match exactly, including case.
		return getPlayers().contains(p);
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public boolean refresh() {
		Faction newfac;
		try {
			// Looks the faction up again by its current tag. If the lookup throws or finds
			// nothing, the old reference is kept and false tells the caller.
			newfac = Factions.i.getByTag(faction.getTag());
		} catch (Exception e) {
			return false;
		}
		if (newfac == null) {
			return false;
		}
		faction = newfac;
		return true;
	}
}
