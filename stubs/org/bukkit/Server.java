// Stand-in for a Minecraft (Bukkit) server: the worlds world and world_nether, players, a scheduler,
// the plugin and services managers, and the stand-in Factions, Towny and Vault economy.
// Its main is the console: it loads the plugin that plugin.yml names, ticks 20 times a second and
// reads lines "<player> <text>"; a text starting with / is a command, any other is chat.
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

import com.massivecraft.factions.Factions;
import com.palmergames.bukkit.towny.object.TownyUniverse;

public class Server {

	private final Map<String, World> worlds = new HashMap<String, World>();
	private final Map<String, Player> players = new LinkedHashMap<String, Player>();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final PluginManager pluginManager = new PluginManager();
	private final ServicesManager servicesManager = new ServicesManager();
	private final JavaPlugin plugin;

	/** Starts the server and enables the plugin that plugin.yml names **/
	public Server() throws Exception {
		Bukkit.server = this;
		worlds.put("world", new World("world"));
		worlds.put("world_nether", new World("world_nether"));
		pluginManager.addPlugin("Factions", Factions.i = new Factions());
		pluginManager.addPlugin("Towny", new TownyUniverse());
		servicesManager.register(Economy.class, new Economy());
		PluginDescriptionFile desc = new PluginDescriptionFile(Server.class.getResourceAsStream("/plugin.yml"));
		plugin = (JavaPlugin) Class.forName(desc.getMain()).getDeclaredConstructor().newInstance();
		plugin.init(this, desc);
		plugin.onEnable();
	}

	public World getWorld(String name) {
		return worlds.get(name);
	}

	public Collection<Player> getOnlinePlayers() {
		// Players are never removed here, so everyone named on the console stays online; Bukkit
		// drops players who leave.
		return players.values();
	}

	/** A player joins, at 0 64 0 in world, when first named **/
	public Player getPlayer(String name) {
		// An unknown name creates and stores a new player here, whereas Bukkit's getPlayer returns
		// null for anyone not online.
		if (!players.containsKey(name)) {
			players.put(name, new Player(name, new Location(getWorld("world"), 0, 64, 0)));
		}
		return players.get(name);
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public ServicesManager getServicesManager() {
		return servicesManager;
	}

	/** One console line: "<player> <text>" **/
	public void run(String line) {
		String[] parts = line.trim().split(" +", 2);
		if (parts.length < 2) {
			return;
		}
		Player p = getPlayer(parts[0]);
		if (!parts[1].startsWith("/")) {
			PlayerChatEvent event = new PlayerChatEvent(p, parts[1]);
			pluginManager.callEvent(event);
			if (!event.isCancelled()) {
				System.out.println("<" + p.getName() + "> " + parts[1]);
			}
			return;
		}
		String[] words = parts[1].substring(1).split(" +");
		String label = words[0].toLowerCase();
		String[] args = Arrays.copyOfRange(words, 1, words.length);
		try {
			if (!command(p, label, args) && !plugin.onCommand(p, new Command(label), label, args)) {
				p.sendMessage("Unknown command.");
			}
		} catch (RuntimeException e) {
			p.sendMessage("An internal error occurred while attempting to perform this command.");
			e.printStackTrace();
		}
	}

	/** The server's own commands, and those of the stand-in plugins **/
	private boolean command(Player p, String label, String[] a) {
		World w = p.getLocation().getWorld();
		if (label.equals("tp")) {
			p.teleport(new Location(a.length > 3 ? getWorld(a[3]) : w, Double.parseDouble(a[0]), Double.parseDouble(a[1]), Double.parseDouble(a[2])));
		} else if (label.equals("fill")) {
			int[] c = new int[6];
			for (int i = 0; i < 6; i++) {
				c[i] = Integer.parseInt(a[i]);
			}
			Material m = Material.valueOf(a[6].toUpperCase());
			for (int x = Math.min(c[0], c[3]); x <= Math.max(c[0], c[3]); x++) {
				for (int y = Math.min(c[1], c[4]); y <= Math.max(c[1], c[4]); y++) {
					for (int z = Math.min(c[2], c[5]); z <= Math.max(c[2], c[5]); z++) {
						w.getBlockAt(x, y, z).setType(m);
					}
				}
			}
			p.sendMessage("Filled with " + m + ".");
		} else if (label.equals("op")) {
			getPlayer(a.length > 0 ? a[0] : p.getName()).setOp(true);
			p.sendMessage("Opped " + (a.length > 0 ? a[0] : p.getName()) + ".");
		} else if (label.equals("f") && a[0].equals("create")) {
			Factions.i.create(a[1], p.getName());
			p.sendMessage("Faction " + a[1] + " created.");
		} else if (label.equals("town") && a[0].equals("new")) {
			TownyUniverse.getDataSource().newTown(a[1], p.getName());
			p.sendMessage("Town " + a[1] + " founded.");
		} else {
			return false;
		}
		return true;
	}

	public static void main(String[] args) throws Exception {
		final Server server = new Server();
		Thread clock = new Thread() {

			public void run() {
				while (true) {
					try {
						Thread.sleep(50);
					} catch (InterruptedException e) {
						return;
					}
					synchronized (server) {
						server.scheduler.tick();
					}
				}
			}
		};
		clock.setDaemon(true);
		clock.start();
		System.out.println("Server ready: type <player> <text>");
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		String line;
		while ((line = in.readLine()) != null) {
			synchronized (server) {
				System.out.println("> " + line);
				server.run(line);
			}
		}
		//end of input: run the tasks still pending
		synchronized (server) {
			while (server.scheduler.isPending()) {
				server.scheduler.tick();
			}
		}
	}
}
