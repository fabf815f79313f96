/*
 * Models one portal gate: its flags, its seed location (which is also the exit), its direct paths
 * and networks to other gates, and membership inherited from Membership. Targets come from three
 * sources, local radius, shared networks and explicit paths, and getBestConnector picks the
 * cheapest connector among them. open records the route and destination, animates the portal into
 * its substance, schedules close and sends players already in the portal to teleport. close clears
 * active before closing the linked gate, then animates the blocks cached at opening back to air.
 * The portal shape is found by flood-filling from the seed in candidate planes and keeping the
 * smallest result.
 */
package me.mc3904.gateways.objects;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import me.mc3904.gateways.Gateways;
import me.mc3904.gateways.GatewaysConfig;
import me.mc3904.gateways.chat.Chat;
import me.mc3904.gateways.connectors.GateConnector;
import me.mc3904.gateways.connectors.LocalConnector;
import me.mc3904.gateways.enums.GateAnimation;
import me.mc3904.gateways.enums.GateFacing;
import me.mc3904.gateways.enums.GateSubstance;
import me.mc3904.gateways.flags.Flag;
import me.mc3904.gateways.flags.GateFlag;
import me.mc3904.gateways.membership.MemberType;
import me.mc3904.gateways.membership.Membership;
import me.mc3904.gateways.misc.Passworded;
import me.mc3904.gateways.misc.Permissioned;
import me.mc3904.gateways.misc.Priced;
import me.mc3904.gateways.route.Route;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Player;

public class Gate extends Membership implements Priced, Passworded, Permissioned {

	public final Gateways plugin;
	/**
	 * The constructor puts one entry in this map for every GateFlag, each copied from
	 * conf.gate_flags.
	 */
	private Map<GateFlag, Flag<?>> flags = new HashMap<GateFlag, Flag<?>>(); //gate flags
	private String name; //gate name
	private Location seed; //exit point and seed value for flood fill
	private HashSet<Network> networks = new HashSet<Network>(); //networks we belong to
	private HashMap<Gate, Path> paths = new HashMap<Gate, Path>(); //paths from this gate
	/**
	 * Filled when the portal opens and reused by close, so the closing animation acts on the
	 * blocks that were opened. It stays null until the first open.
	 */
	private List<Block> portalBlocks = null; //cache of portal blocks;
	private boolean active = false; //is the portal currently open?
	private Route route = null; //current route, if active;
	private Gate link = null; //the active gate destination

	/** 
	 * A user is trying to create a gate at this location!
	 * **/
	public Gate(Gateways plugin, String name, Location seed) {
		GatewaysConfig conf = plugin.getConfigManager();
		this.plugin = plugin;
		this.seed = seed;
		for (GateFlag ft : GateFlag.values()) {
			flags.put(ft, conf.gate_flags.get(ft).copy());
		}
		this.name = name;
		// State false sets every found portal block to air. Nothing changes if no portal shape is
		// found.
		setPortalBlocks(false);
	}

	public void relocate(Location loc) {
		this.seed = loc;
	}

	//PATHS AND NETWORKS
	public final Set<Path> getPaths() {
		// Returns a new set, so adding to or removing from it does not change this gate's paths.
		return new HashSet<Path>(paths.values());
	}

	public Path getPath(Gate g) {
		return paths.get(g);
	}

	/**
	 * Boolean return is just information, doesn't mean anything
	 **/
	public boolean linkPath(Gate to) {
		// if there is already a path registered, stop
		if (paths.containsKey(to)) {
			return false;
		}
		paths.put(to, new Path(this, to));
		return true;
	}

	/**
	 * Boolean return is just information, doesn't mean anything
	 **/
	public boolean unlinkPath(Gate g) {
		// if there isn't a path registered, stop
		if (!paths.containsKey(g)) {
			return false;
		}
		paths.remove(g);
		return true;
	}

	public boolean linkNetwork(Network net) {
		// The network is told about this gate only when the network was newly added here, so
		// repeated calls do not add the gate again.
		if (!networks.add(net)) {
			return false;
		} else {
			net.addGate(this);
			return true;
		}
	}

	public boolean unlinkNetwork(Network net) {
		if (!networks.remove(net)) {
			return false;
		} else {
			net.removeGate(this);
			return true;
		}
	}

	public final Set<Network> getNetworks() {
		return networks;
	}

	public final Set<Gate> getGatesByPaths() {
		Set<Gate> results = new HashSet<Gate>();
		for (Gate g : paths.keySet()) {
			results.add(g);
		}
		return results;
	}

	public final Set<Gate> getGatesByNetworks() {
		Set<Gate> results = new HashSet<Gate>();
		for (Network net : networks) {
			for (Gate g : net.getAvailableGates()) {
				results.add(g);
			}
		}
		// linkNetwork adds this gate to its networks, so it can appear in their lists and is
		// removed here.
		results.remove(this);
		return results;
	}

	public final Set<Gate> getGatesByLocation() {
		Set<Gate> results = new HashSet<Gate>();
		// Local discovery is off unless this gate's LOCAL flag is true. isLocalFrom also requires
		// it on the other gate.
		if (!(Boolean) getFlag(GateFlag.LOCAL)) {
			return results;
		}
		for (Gate g : plugin.getGates()) {
			if (g.isLocalFrom(this)) {
				results.add(g);
			}
		}
		results.remove(this);
		return results;
	}

	public final Set<Gate> getAvailableGates() {
		Set<Gate> results = new HashSet<Gate>(getGatesByLocation());
		results.addAll(getGatesByNetworks());
		results.addAll(getGatesByPaths());
		return results;
	}

	public final Set<GateConnector> getConnectors(Gate target) {
		// Gathers connectors from the direct path, every network that supplies one, and the local
		// connector. Any source may add none.
		Set<GateConnector> connectors = new HashSet<GateConnector>();
		GateConnector c = null;
		//paths
		Path path = paths.get(target);
		if (path != null) {
			connectors.add(path.getConnector());
		}
		//networks
		for (Network n : networks) {
			c = n.getConnector(this, target);
			if (c != null) {
				connectors.add(c);
			}
		}
		//local world
		c = LocalConnector.getConnector(this, target);
		if (c != null) {
			connectors.add(c);
		}
		return connectors;
	}

	public GateConnector getBestConnector(Gate target) {
		Set<GateConnector> set = getConnectors(target);
		GateConnector best = null;
		// Keeps the lowest getPrice. On a tie the first one met in HashSet order wins. Returns
		// null when no connector exists.
		for (GateConnector conn : set) {
			if (best == null) {
				best = conn;
			} else {
				if (conn.getPrice() < best.getPrice()) {
					best = conn;
				}
			}
		}
		return best;
	}

	//MISC

	/**
	 * Get tag string for interface display
	 **/
	public String getTagString() {
		// W means whitelist, K a password is set, L locked, and T a positive price while economy
		// is enabled, each followed by a dark gray bar. The substring cuts only the final bar
		// character, leaving its color code. No tags gives the empty string.
		String tags = "";
		String spacer = ChatColor.DARK_GRAY + "|";
		if ((Boolean) getFlag(GateFlag.WHITELIST)) {
			tags += ChatColor.WHITE + "W" + spacer;
		}
		if (getFlag(GateFlag.PASSWORD) != null) {
			tags += ChatColor.WHITE + "K" + spacer;
		}
		if ((Boolean) getFlag(GateFlag.LOCK)) {
			tags += ChatColor.WHITE + "L" + spacer;
		}
		if (plugin.enabled_economy) {
			if ((Double) getFlag(GateFlag.PRICE) > 0) {
				tags += ChatColor.WHITE + "T" + spacer;
			}
		}
		if (tags.equals("")) {
			return tags;
		}
		return ChatColor.DARK_GRAY + " [" + tags.substring(0, tags.length() - 1) + "]";
	}

	/** Format info for interface display **/
	public String getInfoString() {
		return getName() + " " + Chat.brck(getSeed().getWorld().getName()) + getTagString();
	}

	public boolean isLocalFrom(Gate g) {
		//config override, never local if set to less than 1
		if (plugin.getConfigManager().local_radius <= 0) {
			return false;
		}
		//worlds must match
		if (getWorld() != g.getWorld()) {
			return false;
		}
		if ((Boolean) g.getFlag(GateFlag.LOCAL) && (Boolean) getFlag(GateFlag.LOCAL)) {
			//radius < config
			if (g.getSeed().getLocation().distanceSquared(seed) < plugin.getConfigManager().local_radius_squared) {
				return true;
			}
		}
		return false;
	}

	/** Start connection to the given gate through the given route**/
	public void open(Route r, final Gate to) {
		this.route = r;
		link = to;
		// State true makes playAnimation rescan the portal blocks and cache them in portalBlocks
		// before animating.
		playAnimation((GateAnimation) getFlag(GateFlag.ONOPEN), true);
		//set for close
		active = true;
		// Scheduler delays are in server ticks, 20 per second, so gate_connection_time is seconds;
		// for example, 10 gives 200 ticks.
		Bukkit.getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {

			public void run() {
				close();
			}
		}, 20 * plugin.getConfigManager().gate_connection_time);
		//check if anyone is in the portal
		for (Player p : getWorld().getPlayers()) {
			// Any player whose block is in the portal when it opens is passed to teleport at once.
			if (portalBlocks.contains(p.getLocation().getBlock())) {
				teleport(p);
			}
		}
	}

	private void playAnimation(GateAnimation type, boolean state) {
		List<Block> blocks;
		// Opening always rescans. Closing reuses the list cached at opening and rescans only when
		// nothing was cached.
		if (state || portalBlocks == null) {
			blocks = getPortalBlocks();
			if (state) {
				portalBlocks = blocks;
			}
		} else {
			blocks = portalBlocks;
		}
		switch (type) {
		case EXPAND:
			fadePortalBlocks(blocks, state, true);
			break;
		case CONTRACT:
			fadePortalBlocks(blocks, state, false);
			break;
		case FLICKER:
			flickerPortalBlocks(blocks, state);
			break;
		case INSTANT:
		// INSTANT and any unlisted animation set every block at once.
		default:
			setPortalBlocks(blocks, state);
			break;
		}
	}

	/**
	 * Returns the raw value. Callers cast it to Boolean, Double, String and so on, so the cast
	 * must match the flag's type.
	 */
	public Object getFlag(GateFlag f) {
		Flag<?> flag = flags.get(f);
		if (flag == null) {
			return null;
		}
		return flag.getValue();
	}

	public boolean setFlag(GateFlag f, String s) {
		Flag<?> flag = flags.get(f);
		// Parsing and validation are left to the flag, and its result is returned.
		return flag.setValue(s);
	}

	/** Close the portal **/
	public void close() {
		if (active) {
			// active is cleared before the link is closed. If the linked gate links back here, its
			// call to this close finds active false and returns, so the calls do not loop.
			active = false;
			if (link != null) {
				link.close();
			}
			//play animation
			playAnimation((GateAnimation) getFlag(GateFlag.ONCLOSE), false);
			//clear data
			route = null;
		}
	}

	//UTIL
	/** Set portal block state **/
	private boolean setPortalBlocks(boolean state) {
		return setPortalBlocks(getPortalBlocks(), state);
	}

	private boolean setPortalBlocks(List<Block> blocks, boolean state) {
		if (blocks == null) {
			return false;
		}
		// Blocks are set to glowstone in one pass, then to the substance's material in a second
		// pass.
		if (state) {
			//set to glowstone
			for (Block block : blocks) {
				block.setType(Material.GLOWSTONE);
			}
			//set to correct substance
			for (Block block : blocks) {
				block.setType(((GateSubstance) getFlag(GateFlag.SUBSTANCE)).getType());
			}
		} else {
			for (Block block : blocks) {
				block.setType(Material.AIR);
			}
		}
		return true;
	}

	private void flickerPortalBlocks(final List<Block> blocks, final boolean state) {
		// Schedules five toggles, starting with the requested state, each one or two ticks after
		// the last. Five is odd, so the final toggle matches the request; for example, true sets
		// true, false, true, false, true at ticks such as 2, 3, 5, 6, 8.
		Random rand = new Random();
		boolean bool = state;
		int delay = 0;
		for (int n = 0; n < 5; n++) {
			final boolean bool2 = bool;
			delay += 1 + rand.nextInt(2);
			plugin.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {

				public void run() {
					setPortalBlocks(blocks, bool2);
				}
			}, delay);
			bool = !bool;
		}
	}

	private void fadePortalBlocks(final List<Block> blocks, final boolean state, boolean dir) {
		if (blocks == null) {
			return;
		}
		if (!dir) {
			// Reverses the given list in place. When it is the cached portalBlocks, the cache is
			// reversed too.
			Collections.reverse(blocks);
		}
		Set<Block> set = new HashSet<Block>();
		int tick = 1;
		int configspeed = plugin.getConfigManager().gate_animation_speed;
		// A batch is flushed once its size exceeds countmax, and one batch runs per tick from tick
		// 1. For example, 20 blocks at speed 5 gives countmax 5 and batches of 6, 6, 6 and 2 at
		// ticks 1 to 4. gate_animation_speed must not be zero, or the division throws.
		int countmax = 1 + (blocks.size() / configspeed);
		for (final Block block : blocks) {
			set.add(block);
			// The last-index test flushes the leftover partial batch.
			if (set.size() > countmax || blocks.indexOf(block) == blocks.size() - 1) {
				final Set<Block> schset = new HashSet<Block>(set);
				plugin.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {

					public void run() {
						for (Block bl : schset) {
							if (state) {
								// The substance is read when the task runs, not when it is
								// scheduled.
								bl.setType(((GateSubstance) getFlag(GateFlag.SUBSTANCE)).getType());
							} else {
								bl.setType(Material.AIR);
							}
						}
					}
				}, tick);
				tick++;
				set.clear();
			}
		}
	}

	public boolean isActiveBlock(Block b) {
		if (portalBlocks == null) {
			return false;
		}
		if (!portalBlocks.contains(b)) {
			return false;
		}
		// A block is active only if it is in the cached portal list and is currently of the gate's
		// substance, so a closed (air) portal has no active blocks.
		return ((GateSubstance) getFlag(GateFlag.SUBSTANCE)).isSubstance(b.getType());
	}

	public String getName() {
		return name;
	}

	/** Get the block that determines this gate's frame when being formed**/
	public Block getSeed() {
		return seed.getBlock();
	}

	public World getWorld() {
		return seed.getWorld();
	}

	/** Get the exit point this gate goes to when it's linked. **/
	public Location getExit() {
		return seed;
	}

	public boolean hasFrame() {
		//is there a schematic defined?
		if (plugin.getConfigManager().gate_force_schematic) {
			//is the schematic available?
			if (plugin.getConfigManager().gate_schematic == null) {
				return false;
			}
			//is the schematic ok?
			if (!plugin.getConfigManager().gate_schematic.verify(this)) {
				return false;
			}
		}
		//are the expands good?
		if (getPortalBlocks() == null) {
			return false;
		}
		return true;
	}

	public int size() {
		List<Block> blocks = getPortalBlocks();
		if (blocks == null) {
			return 0;
		}
		return blocks.size();
	}

	public Gate getActiveDestination() {
		return link;
	}

	public Route getActiveRoute() {
		return route;
	}

	public boolean isActive() {
		return active;
	}

	private final List<Block> getPortalBlocks() {
		//initial set up
		GateSubstance subs = (GateSubstance) getFlag(GateFlag.SUBSTANCE);
		Set<Block> vertical = new HashSet<Block>();
		Set<Block> horizontal = new HashSet<Block>();
		//find the best place to start the vertical check
		Block test = seed.getBlock();
		int height = 0;
		// Counts air blocks (type id 0) above the seed. The loop stops once height passes 30, so
		// height is at most 31.
		while (test.getRelative(BlockFace.UP).getTypeId() == 0) {
			test = test.getRelative(BlockFace.UP);
			height++;
			if (height > 30) {
				break;
			}
		}
		// Vertical fills start halfway up that air column. The horizontal fill starts at the seed
		// itself.
		vertical.add(seed.getBlock().getRelative(BlockFace.UP, height / 2));
		horizontal.add(seed.getBlock());
		//run the appropriate checks
		List<Block> blocks1 = null;
		List<Block> blocks2 = null;
		List<Block> blocks3 = null;
		// NETHER tests the two vertical planes. ENDER tests only the horizontal plane and returns
		// its result directly. WATER, LAVA and others test all three planes.
		switch (subs) {
		case NETHER:
			blocks1 = getFlood(vertical, new ArrayList<Block>(), GateFacing.EASTWEST);
			blocks2 = getFlood(vertical, new ArrayList<Block>(), GateFacing.NORTHSOUTH);
			break;
		case ENDER:
			return getFlood(horizontal, new ArrayList<Block>(), GateFacing.UPDOWN);
		case WATER:
		case LAVA:
		default:
			blocks1 = getFlood(vertical, new ArrayList<Block>(), GateFacing.EASTWEST);
			blocks2 = getFlood(vertical, new ArrayList<Block>(), GateFacing.NORTHSOUTH);
			blocks3 = getFlood(horizontal, new ArrayList<Block>(), GateFacing.UPDOWN);
			break;
		}
		//use least number
		List<Block> smallest = null;
		if (blocks1 != null) {
			smallest = blocks1;
		}
		if (blocks2 != null) {
			if (smallest == null) {
				smallest = blocks2;
			} else {
				if (blocks2.size() < smallest.size()) {
					smallest = blocks2;
				}
			}
		}
		if (blocks3 != null) {
			if (smallest == null) {
				smallest = blocks3;
			}
			if (blocks3.size() < smallest.size()) {
				smallest = blocks3;
			}
		}
		return smallest;
	}

	/**
	 * Works level by level through recursion: each level accepts unvisited air or substance blocks
	 * and queues their neighbours in the facing's plane. The size check runs before the
	 * empty-level return, so any list returned has at most gate_max_size blocks. An area too large
	 * returns null.
	 */
	private List<Block> getFlood(Set<Block> startBlocks, List<Block> foundBlocks, GateFacing expandFaces) {
		//start off find found
		Set<Block> potentialBlocks = new HashSet<Block>();
		//if the check has already failed, do nothing
		if (foundBlocks == null) {
			return null;
		}
		//if we have too many blocks, that's bad too.
		if (foundBlocks.size() > plugin.getConfigManager().gate_max_size) {
			return null;
		}
		//find more
		if (startBlocks.isEmpty()) {
			return foundBlocks;
		}
		for (final Block b : startBlocks) {
			Material type = b.getType();
			if (!foundBlocks.contains(b) && (type == Material.AIR || ((GateSubstance) getFlag(GateFlag.SUBSTANCE)).isSubstance(type))) {
				foundBlocks.add(b);
				//add potentials
				for (BlockFace face : expandFaces.getFaces()) {
					potentialBlocks.add(b.getRelative(face));
				}
			}
		}
		return getFlood(potentialBlocks, foundBlocks, expandFaces);
	}

	public boolean foundGate(Player p) {
		// A player in the same world with a squared distance under 200 (about 14 blocks) discovers
		// the gate and is added as a USER member. Players already listed get false.
		if (p.getLocation().getWorld() == getWorld() && p.getLocation().distanceSquared(seed) < 200) {
			if (hasPlayer(p.getName())) {
				return false;
			} else {
				addMember(p.getName(), MemberType.USER);
				return true;
			}
		}
		return false;
	}

	public void teleport(final Player p) {
		//gate not active!
		if (!isActive()) {
			return;
		}
		//if there is no target, stop
		if (getActiveDestination() == null) {
			Chat.header(p, "Gate has no target destination.");
			return;
		}
		//if we can't fetch a route, stop
		final Route route = getActiveRoute();
		if (route == null) {
			return;
		}
		/** gate use(user)**/
		//if only user is permitted, return if user is not the initiator
		if (plugin.getConfigManager().travel_user_only) {
			// Only the player who started the route may pass. The comparison is by object
			// identity.
			if (p != route.getPlayer()) {
				Chat.header(p, "You have no permission to use this connection.");
				return;
			}
		}
		/** gate use(permission)**/
		if (plugin.getConfigManager().travel_permission_only) {
			// check returns an error message, or null when the player may travel.
			String err = route.check(p, true);
			if (err != null) {
				//cancel teleport	
				Chat.header(p, "Teleportation cancelled.");
				Chat.error(p, err, 1);
				return;
			}
		}
		Chat.header(p, "Gating to " + getActiveDestination().getName() + "...");
		// tag as 'travelling';
		plugin.setTravelling(p);
		//gate delay
		Integer delay = (Integer) getFlag(GateFlag.DELAY);
		// DELAY is in seconds and defaults to 2 when unset; for example, 2 gives a 40-tick wait.
		if (delay == null) {
			delay = 2;
		}
		//after delay, teleport
		Bukkit.getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {

			public void run() {
				//if the player has quit, drop through
				if (!plugin.isTravelling(p)) {
					return;
				}
				//if we're no longer on the portal, drop through
				if (!isActiveBlock(p.getLocation().getBlock())) {
					return;
				}
				if (getActiveDestination() != null) {
					p.teleport(getActiveDestination().getExit());
				}
				plugin.doneTravelling(p);
			}
		}, 20 * delay);
	}

	@Override
	public double getPrice() {
		return (Double) getFlag(GateFlag.PRICE);
	}

	@Override
	public void pay(Player user) {
		String buyer = user.getName();
		// Holders of MEMBER membership travel free. Others pay the full price, split evenly among
		// REVENUE members; for example, a price of 10 and 4 revenue members deposits 2.5 each.
		// With no REVENUE members the price is still withdrawn but deposited to no one.
		if (plugin.enabled_economy && !hasMembership(buyer, MemberType.MEMBER)) {
			Double price = getPrice();
			Set<String> owners = getMembers(MemberType.REVENUE);
			if (!owners.isEmpty()) {
				Double earning = price / owners.size();
				for (String name : owners) {
					plugin.economy.depositPlayer(name, earning);
				}
			}
			plugin.economy.withdrawPlayer(buyer, price);
		}
	}

	@Override
	public String getPassword() {
		return (String) getFlag(GateFlag.PASSWORD);
	}

	@Override
	public String getPermission() {
		return (String) getFlag(GateFlag.PERMISSION);
	}
}
