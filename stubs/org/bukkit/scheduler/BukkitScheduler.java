// Stand-in for Bukkit's scheduler: tasks run on the tick they are due; the server's clock calls tick().
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {

	private long now = 0;
	private final TreeMap<Long, List<Runnable>> tasks = new TreeMap<Long, List<Runnable>>();

	public void scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) {
		long due = now + Math.max(1, delay);
		if (!tasks.containsKey(due)) {
			tasks.put(due, new ArrayList<Runnable>());
		}
		tasks.get(due).add(task);
	}

	public void tick() {
		now++;
		List<Runnable> due = tasks.remove(now);
		if (due != null) {
			for (Runnable task : due) {
				try {
					task.run();
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
			}
		}
	}

	public boolean isPending() {
		return !tasks.isEmpty();
	}
}
