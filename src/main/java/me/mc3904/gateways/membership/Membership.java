/*
 * Records member types for single players and for groups. Queries about a player merge both, while
 * getMembers expands each group to its current players. Each key maps to an EnumSet that is
 * created on the first add, so adding a type twice changes nothing.
 */
package me.mc3904.gateways.membership;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import me.mc3904.gateways.chat.Chat;

/** Players and groups, each with their member types; a player in a group holds that group's types **/
public class Membership {

	private Map<String, Set<MemberType>> players = new HashMap<String, Set<MemberType>>();
	private Map<Group, Set<MemberType>> groups = new HashMap<Group, Set<MemberType>>();

	public void addMember(String name, MemberType type) {
		add(players, name, type);
	}

	public void addMember(Group group, MemberType type) {
		add(groups, group, type);
	}

	private static <K> void add(Map<K, Set<MemberType>> map, K key, MemberType type) {
		if (!map.containsKey(key)) {
			map.put(key, EnumSet.noneOf(MemberType.class));
		}
		map.get(key).add(type);
	}

	/** A player's types, their own and their groups' **/
	public Set<MemberType> getTypes(String name) {
		// Starts empty, adds the player's own types, then the types of every group that currently
		// has the player. For example, own USER plus a MEMBER group gives USER and MEMBER.
		Set<MemberType> types = EnumSet.noneOf(MemberType.class);
		if (players.containsKey(name)) {
			types.addAll(players.get(name));
		}
		for (Group g : groups.keySet()) {
			if (g.hasPlayer(name)) {
				types.addAll(groups.get(g));
			}
		}
		return types;
	}

	public boolean hasPlayer(String name) {
		return !getTypes(name).isEmpty();
	}

	public boolean hasMembership(String name, MemberType type) {
		return getTypes(name).contains(type);
	}

	public boolean hasMembership(Group group, MemberType type) {
		// Only the group's own entry counts here, not types its players hold individually.
		return groups.containsKey(group) && groups.get(group).contains(type);
	}

	public Set<String> getMembers(MemberType type) {
		Set<String> members = new HashSet<String>();
		for (String name : players.keySet()) {
			if (players.get(name).contains(type)) {
				members.add(name);
			}
		}
		for (Group g : groups.keySet()) {
			if (groups.get(g).contains(type)) {
				members.addAll(g.getPlayers());
			}
		}
		return members;
	}

	/**
	 * Only players added by name; players reached through groups are left out. This is the map's
	 * live key set, so it changes as members are added.
	 */
	public Set<String> getUniqueMembers() {
		return players.keySet();
	}

	public Set<Group> getGroups() {
		return groups.keySet();
	}

	public String getMembershipString(String name) {
		return typeString(getTypes(name));
	}

	public String getMembershipString(Group group) {
		return typeString(groups.get(group));
	}

	private static String typeString(Set<MemberType> types) {
		String s = "";
		for (MemberType t : types) {
			s += (s.isEmpty() ? "" : ", ") + t;
		}
		return Chat.brck(s);
	}
}
