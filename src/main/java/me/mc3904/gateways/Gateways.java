/*
 * Runs the plugin and hands each "/gate" or "/gateways" command to the command it names. onEnable
 * registers one prototype per command, and onCommand makes a fresh executor from it for each use.
 * That executor becomes the player's current command, so their later chat lines go to its onChat
 * until they run another command. Gates, networks and travelling players sit in sets that commands
 * read and change through the getters. getGate, matchGate and matchNetwork look things up in those
 * sets.
 */
package me.mc3904.gateways;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import me.mc3904.gateways.chat.Chat;
import me.mc3904.gateways.commands.Command;
import me.mc3904.gateways.commands.gate.GateConnectCmd;
import me.mc3904.gateways.commands.gate.GateCreateCmd;
import me.mc3904.gateways.commands.gate.GateFlagCmd;
import me.mc3904.gateways.commands.gate.GateGroupCmd;
import me.mc3904.gateways.commands.gate.GateInfoCmd;
import me.mc3904.gateways.commands.gate.GateMapCmd;
import me.mc3904.gateways.commands.gate.GateNetworkCmd;
import me.mc3904.gateways.commands.gate.GatePathCmd;
import me.mc3904.gateways.commands.gate.GateSearchCmd;
import me.mc3904.gateways.commands.gateways.InfoPluginCmd;
import me.mc3904.gateways.commands.gateways.ReloadDependCmd;
import me.mc3904.gateways.commands.gateways.TutorialBuildCmd;
import me.mc3904.gateways.commands.gateways.TutorialConfigCmd;
import me.mc3904.gateways.commands.gateways.TutorialTravelCmd;
import me.mc3904.gateways.membership.GroupManager;
import me.mc3904.gateways.objects.Gate;
import me.mc3904.gateways.objects.Network;
import net.milkbowl.vault.economy.Economy;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Gateways extends JavaPlugin implements Listener {

	/**
	 * Set in onEnable to whether a Vault Economy provider was found; economy stays null without
	 * one.
	 */
	public boolean enabled_economy = false;
	public Economy economy = null;
	private GatewaysConfig config;
	private GroupManager groups;
	private Map<String, Command> commands = new HashMap<String, Command>(); //prototypes by "label sub"
	private Map<Player, Command> executors = new HashMap<Player, Command>(); //each player's current command
	/**
	 * Handed out as the live set by getGates, so commands add and remove gates directly.
	 */
	private Set<Gate> gates = new HashSet<Gate>();
	private Set<Network> networks = new HashSet<Network>();
	/**
	 * Players marked by setTravelling until doneTravelling removes them.
	 */
	private Set<Player> travelling = new HashSet<Player>();

	@Override
	public void onEnable() {
		config = new GatewaysConfig();
		groups = new GroupManager();
		economy = getServer().getServicesManager().load(Economy.class);
		enabled_economy = economy != null;
		// Keys are lower case: arguments are lower-cased before lookup, and labels are only
		// accepted as exactly "gate" or "gateways".
		commands.put("gate info", new GateInfoCmd());
		commands.put("gate map", new GateMapCmd());
		commands.put("gate search", new GateSearchCmd());
		commands.put("gate create", new GateCreateCmd());
		commands.put("gate connect", new GateConnectCmd());
		commands.put("gate flag", new GateFlagCmd());
		commands.put("gate network", new GateNetworkCmd());
		commands.put("gate path", new GatePathCmd());
		commands.put("gate group", new GateGroupCmd());
		commands.put("gateways info", new InfoPluginCmd());
		commands.put("gateways reload", new ReloadDependCmd());
		commands.put("gateways tutorial build", new TutorialBuildCmd());
		commands.put("gateways tutorial config", new TutorialConfigCmd());
		commands.put("gateways tutorial travel", new TutorialTravelCmd());
		// Without this registration onPlayerChat would never be called.
		getServer().getPluginManager().registerEvents(this, this);
	}

	@Override
	public boolean onCommand(CommandSender sender, org.bukkit.command.Command command, String label, String[] args) {
		// Any other label returns false, leaving the command to Bukkit.
		if (!label.equals("gate") && !label.equals("gateways")) {
			return false;
		}
		if (!(sender instanceof Player)) {
			sender.sendMessage("Only players can use this command.");
			return true;
		}
		Player p = (Player) sender;
		//the shortest "label sub [sub]" that names a command; the rest are its arguments
		String key = label;
		Command proto = null;
		int n = 0;
		// Adds one word at a time until a key matches. For "/gate flag Alpha lock true", "gate
		// flag" matches with n = 1, so the arguments are Alpha, lock and true. For "/gateways
		// nothing", or with no arguments at all, nothing matches and proto stays null.
		while (proto == null && n < args.length) {
			key += " " + args[n++].toLowerCase();
			proto = commands.get(key);
		}
		if (proto == null) {
			Chat.error(p, "Unknown command.", 0);
			return true;
		}
		// Each use gets its own executor, so two players never share one command's state.
		Command exec = proto.newExecutor(this, p, Arrays.copyOfRange(args, n, args.length));
		// Replaces the player's previous command, and it is stored before onEnable runs, so chat
		// goes to it even when it fails.
		executors.put(p, exec);
		String err = exec.onEnable();
		if (err != null) {
			Chat.error(p, err, 0);
		}
		return true;
	}

	/** Chat goes to the player's current command **/
	@EventHandler
	public void onPlayerChat(PlayerChatEvent event) {
		Command exec = executors.get(event.getPlayer());
		// A player who never ran a command chats as normal.
		if (exec == null) {
			return;
		}
		String err = exec.onChat(event);
		// The chat line is only cancelled when the command reports an error.
		if (err != null) {
			event.setCancelled(true);
			Chat.error(event.getPlayer(), err, 0);
		}
	}

	public GatewaysConfig getConfigManager() {
		return config;
	}

	public GroupManager getGroupManager() {
		return groups;
	}

	public Set<Gate> getGates() {
		return gates;
	}

	public Set<Network> getNetworks() {
		return networks;
	}

	/** The nearest gate in that world, within the distance of discovery **/
	public Gate getGate(Location loc) {
		Gate best = null;
		// The limit is compared with squared distances, so 200 means within about 14.1 blocks. The
		// world check comes first because Bukkit's distanceSquared throws between worlds.
		double dist = 200;
		for (Gate g : gates) {
			if (g.getWorld() != loc.getWorld()) {
				continue;
			}
			double d = g.getExit().distanceSquared(loc);
			if (d < dist) {
				best = g;
				dist = d;
			}
		}
		return best;
	}

	public Gate matchGate(String name) {
		// Names match ignoring case, and the first hit in HashSet order is returned.
		for (Gate g : gates) {
			if (g.getName().equalsIgnoreCase(name)) {
				return g;
			}
		}
		return null;
	}

	public Network matchNetwork(String name) {
		for (Network net : networks) {
			if (net.getName().equalsIgnoreCase(name)) {
				return net;
			}
		}
		return null;
	}

	public void setTravelling(Player p) {
		travelling.add(p);
	}

	public boolean isTravelling(Player p) {
		return travelling.contains(p);
	}

	public void doneTravelling(Player p) {
		travelling.remove(p);
	}
}
