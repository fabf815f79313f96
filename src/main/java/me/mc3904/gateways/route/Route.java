/*
 * Describes one player's trip between two gates and decides whether it is allowed. check tests
 * each gate's lock, whitelist and permission, then needs a connector from the source and, before
 * travel only, enough money. findGates walks gate links breadth first and groups the reachable
 * gates by number of jumps.
 */
package me.mc3904.gateways.route;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import me.mc3904.gateways.connectors.GateConnector;
import me.mc3904.gateways.flags.GateFlag;
import me.mc3904.gateways.membership.MemberType;
import me.mc3904.gateways.objects.Gate;

import org.bukkit.entity.Player;

/** A player's journey from one gate to another **/
public class Route {

	private Player player;
	private Gate from;
	private Gate to;

	public Route(Player player, Gate from, Gate to) {
		this.player = player;
		this.from = from;
		this.to = to;
	}

	public Player getPlayer() {
		return player;
	}

	/** Why the player may not take this route, or null; the price counts only before travel **/
	public String check(Player p, boolean travel) {
		// The source is tested before the destination, so when both fail, the message names the
		// source.
		for (Gate g : new Gate[] { from, to }) {
			if ((Boolean) g.getFlag(GateFlag.LOCK)) {
				return "Gate '" + g.getName() + "' is locked.";
			}
			if ((Boolean) g.getFlag(GateFlag.WHITELIST) && !g.hasPlayer(p.getName())) {
				return "You are not on the whitelist of '" + g.getName() + "'.";
			}
			if (g.getPermission() != null && !p.hasPermission(g.getPermission())) {
				return "You lack the permission to use '" + g.getName() + "'.";
			}
		}
		GateConnector c = from.getBestConnector(to);
		if (c == null) {
			return "There is no connection from '" + from.getName() + "' to '" + to.getName() + "'.";
		}
		// The price is skipped when travel is true, when the economy is off, or when the player is
		// a MEMBER of the destination.
		if (!travel && to.plugin.enabled_economy && !to.hasMembership(p.getName(), MemberType.MEMBER) && !to.plugin.economy.has(p.getName(), c.getPrice())) {
			return "You can't afford the price of " + c.getPrice() + ".";
		}
		return null;
	}

	/** Index i: the gates first reached in i + 1 jumps **/
	public static List<Set<Gate>> findGates(Gate gate, int range) {
		List<Set<Gate>> list = new ArrayList<Set<Gate>>();
		Set<Gate> seen = new HashSet<Gate>();
		Set<Gate> level = new HashSet<Gate>();
		seen.add(gate);
		level.add(gate);
		while (list.size() < range) {
			Set<Gate> next = new HashSet<Gate>();
			for (Gate g : level) {
				next.addAll(g.getAvailableGates());
			}
			// Dropping gates already seen keeps loops from coming back, and an empty step ends
			// early. For example, with A linked to B and B to C, range 5 gives [{B}, {C}].
			next.removeAll(seen);
			if (next.isEmpty()) {
				break;
			}
			seen.addAll(next);
			list.add(next);
			level = next;
		}
		return list;
	}
}
