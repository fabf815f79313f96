// Stand-in for Bukkit's PluginDescriptionFile: the top-level "key: value" lines of plugin.yml.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

/**
 * Splits lines on ": " without parsing YAML; a missing main gives null, where Bukkit throws
 * InvalidDescriptionException.
 */
public class PluginDescriptionFile {

	private final Map<String, String> values = new HashMap<String, String>();

	public PluginDescriptionFile(InputStream in) {
		Scanner sc = new Scanner(in, "UTF-8");
		while (sc.hasNextLine()) {
			String[] kv = sc.nextLine().split(": ", 2);
			if (kv.length == 2) {
				values.put(kv[0], kv[1].trim());
			}
		}
		sc.close();
	}

	public String getMain() {
		return values.get("main");
	}

	public String getVersion() {
		return values.get("version");
	}
}
