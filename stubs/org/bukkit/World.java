// Stand-in for a Bukkit world: named, its blocks kept in a map, all AIR until set.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;

public class World {

	private final String name;
	private final Map<String, Block> blocks = new HashMap<String, Block>();

	public World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public List<Player> getPlayers() {
		List<Player> list = new ArrayList<Player>();
		// Reads the static Bukkit server, so it fails while that is unset.
		for (Player p : Bukkit.getServer().getOnlinePlayers()) {
			if (p.getLocation().getWorld() == this) {
				list.add(p);
			}
		}
		return list;
	}

	/** One Block a place, so blocks are equal by their coordinates **/
	public Block getBlockAt(int x, int y, int z) {
		String key = x + " " + y + " " + z;
		Block b = blocks.get(key);
		if (b == null) {
			b = new Block(this, x, y, z);
			blocks.put(key, b);
		}
		return b;
	}
}
