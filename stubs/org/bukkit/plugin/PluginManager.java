// Stand-in for Bukkit's PluginManager: the plugins by name, and listeners called by their event's type.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PluginManager {

	private final Map<String, Plugin> plugins = new HashMap<String, Plugin>();
	private final List<Listener> listeners = new ArrayList<Listener>();

	public void addPlugin(String name, Plugin plugin) {
		plugins.put(name, plugin);
	}

	public Plugin getPlugin(String name) {
		return plugins.get(name);
	}

	public void registerEvents(Listener listener, Plugin plugin) {
		listeners.add(listener);
	}

	public void callEvent(Event event) {
		for (Listener l : listeners) {
			for (Method m : l.getClass().getMethods()) {
				if (m.isAnnotationPresent(EventHandler.class) && m.getParameterTypes()[0].isInstance(event)) {
					try {
						m.invoke(l, event);
					} catch (Exception e) {
						// A failing handler aborts the call here; Bukkit logs the error and keeps
						// calling the rest.
						throw new RuntimeException(e);
					}
				}
			}
		}
	}
}
