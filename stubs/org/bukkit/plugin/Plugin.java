// Stand-in for Bukkit's Plugin: anything the server loaded as a plugin.
package org.bukkit.plugin;

public interface Plugin {
}
