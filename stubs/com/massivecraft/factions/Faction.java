// Stand-in for a Factions faction: its tag, its players and its admin.
package com.massivecraft.factions;

import java.util.HashSet;
import java.util.Set;

public class Faction {

	private final String tag;
	private final FPlayer admin;
	private final Set<FPlayer> players = new HashSet<FPlayer>();

	public Faction(String tag, FPlayer admin) {
		this.tag = tag;
		this.admin = admin;
		players.add(admin);
	}

	public String getTag() {
		return tag;
	}

	public Set<FPlayer> getFPlayers() {
		return players;
	}

	public FPlayer getFPlayerAdmin() {
		return admin;
	}
}
