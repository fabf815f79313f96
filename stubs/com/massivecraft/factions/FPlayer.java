// Stand-in for a Factions player.
package com.massivecraft.factions;

public class FPlayer {

	private final String name;

	public FPlayer(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
