/*
 * Collects formatted lines for one player and sends them in order on display(); Chat fills it
 * through the package-private add(). Lines stay until clear(), so calling display again repeats
 * them.
 */
package me.mc3904.gateways.chat;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

/** Lines for a player, shown together **/
public class ChatBuffer {

	private final Player p;
	private final List<String> lines = new ArrayList<String>();

	public ChatBuffer(Player p) {
		this.p = p;
	}

	public void header(String s) {
		lines.add(ChatColor.DARK_GRAY + "== " + s + ChatColor.DARK_GRAY + "==");
	}

	void add(String line) {
		lines.add(line);
	}

	public void display() {
		for (String line : lines) {
			p.sendMessage(line);
		}
	}

	public void clear() {
		lines.clear();
	}
}
