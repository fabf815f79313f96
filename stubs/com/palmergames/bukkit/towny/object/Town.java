// Stand-in for a Towny town: its name, mayor and residents.
package com.palmergames.bukkit.towny.object;

import java.util.ArrayList;
import java.util.List;

public class Town {

	private final String name;
	private final Resident mayor;
	private final List<Resident> residents = new ArrayList<Resident>();

	/**
	 * Here the mayor is given when the town is made and added as its first resident; Towny's own
	 * Town is made from a name alone.
	 */
	public Town(String name, Resident mayor) {
		this.name = name;
		this.mayor = mayor;
		residents.add(mayor);
	}

	public String getName() {
		return name;
	}

	public int getNumResidents() {
		return residents.size();
	}

	public Resident getMayor() {
		return mayor;
	}

	public List<Resident> getResidents() {
		return residents;
	}

	public boolean hasResident(String name) {
		for (Resident r : residents) {
			if (r.getName().equalsIgnoreCase(name)) {
				return true;
			}
		}
		return false;
	}
}
