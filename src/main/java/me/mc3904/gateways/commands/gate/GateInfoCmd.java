/*
 * Builds a chat report on one gate for the player who ran the command, choosing the gate by the
 * first argument or, with no argument, by the player's location. Warnings about the frame, the
 * lock and the active state come first. The seed location, members, groups, networks, paths and
 * flags follow, all collected in a ChatBuffer and shown by one display call. A message string is
 * returned only when no gate matches; otherwise the result is null.
 */
package me.mc3904.gateways.commands.gate;

import java.util.Set;

import me.mc3904.gateways.chat.Chat;
import me.mc3904.gateways.chat.ChatBuffer;
import me.mc3904.gateways.commands.Command;
import me.mc3904.gateways.flags.GateFlag;
import me.mc3904.gateways.membership.Group;
import me.mc3904.gateways.objects.Gate;
import me.mc3904.gateways.objects.Network;
import me.mc3904.gateways.objects.Path;

import org.bukkit.ChatColor;

public class GateInfoCmd extends Command {

	@Override
	public String onEnable() {
		Gate target = null;
		if(args.length > 0) {
			target = plugin.matchGate(args[0]);
		} else {
			target = plugin.getGate(p.getLocation());
		}
		if(target == null) {
			return "No gate was found.";
		}

		// Because of the &&, foundGate is called only for gates with DISCOVERY set. The discovery
		// notice goes straight to the player, ahead of the buffered report.
		if((Boolean)target.getFlag(GateFlag.DISCOVERY) && target.foundGate(p)) {
			Chat.header(p, "You have discovered the gate '" + target.getName() + "'.");
		}

		b = new ChatBuffer(p);
		b.header(Chat.hdr("Gate") + ChatColor.GRAY + target.getName() + " ");
		if(!target.hasFrame())
			Chat.error(b, "Gate frame is damaged or missing.", 1);
		if((Boolean)target.getFlag(GateFlag.LOCK))
			Chat.error(b, "Gate is currently locked.", 1);
		if(target.isActive()) {
			if(target.getActiveDestination() != null)
				Chat.error(b, "Gate is active and open to '" + target.getActiveDestination().getName() + "'.", 1);
			else
				Chat.error(b, "Gate is currently in use.", 1);
		}
		Chat.list(b, "Location:", 1);
		Chat.list(b, target.getSeed().getWorld().getName() + " " + Chat.brck("X:" + target.getSeed().getX() + ", Y:" + target.getSeed().getY() + ", Z:" + target.getSeed().getZ()), 2);
		// Each of the four sections below is skipped entirely when its set is empty, so a gate
		// with no groups shows no Groups heading at all.
		Set<String> mlist = target.getUniqueMembers();
		if(!mlist.isEmpty()) {
			Chat.list(b, "Members:" + Chat.brck(Integer.toString(target.getUniqueMembers().size())), 1);
			for(String name : mlist) {
				Chat.list(b, name + " " + target.getMembershipString(name), 2);
			}
		}

		Set<Group> glist = target.getGroups();
		if(!glist.isEmpty()) {
			Chat.list(b, "Groups:" + Chat.brck(Integer.toString(target.getGroups().size())), 1);
			for(Group gr : glist) {
				Chat.list(b, gr.getName() + " " + target.getMembershipString(gr), 2);
			}
		}
		
		Set<Network> nlist = target.getNetworks();
		if(!nlist.isEmpty()) {
			Chat.list(b, "Networks: " + Chat.brck(Integer.toString(nlist.size())), 1);
			for(Network net : nlist) {
				Chat.list(b, net.getInfoString(), 2);
			}
		}
		
		Set<Path> plist = target.getPaths();
		if(!plist.isEmpty()) {
			Chat.list(b, "Paths: " + Chat.brck(Integer.toString(plist.size())), 1);
			for(Path path : plist) {
				Chat.list(b, path.getTo().getName(), 2);
			}
		}

		Chat.list(b, "Flags:", 1);
		for(GateFlag f : GateFlag.values()) {
			// PASSWORD is shown only as yes or no, depending on whether any value is set, so the
			// value itself never reaches chat. Other flags are listed with their value, and only
			// when that value is non-null.
			if(f == GateFlag.PASSWORD) {
				if(target.getFlag(f) == null) {
					Chat.list(b, f.getFlag().getLabel() + " " + Chat.brck("no"), 2);
				} else {
					Chat.list(b, f.getFlag().getLabel() + " " + Chat.brck("yes"), 2);
				}
			} else if(target.getFlag(f) != null) {
				Chat.list(b, f.getFlag().getLabel() + " " + Chat.brck(target.getFlag(f).toString()), 2);
			}
		}
		b.display();
		return null;
	}

	@Override
	protected Command getNewExecutor() {
		return new GateInfoCmd();
	}

}
