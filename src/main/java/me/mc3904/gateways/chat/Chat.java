/*
 * Builds coloured chat lines: each format either sends straight to a player or appends to a
 * ChatBuffer, so a caller can print one line now or collect several to show together. The indent
 * level becomes leading spaces placed before the colour code. A buffer header gets the buffer's
 * own "== … ==" framing, not the plain gold of the player version.
 */
package me.mc3904.gateways.chat;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

/** Message formats; the int is an indent level **/
public class Chat {

	public static String brck(String s) {
		return ChatColor.DARK_GRAY + "[" + ChatColor.GRAY + s + ChatColor.DARK_GRAY + "]";
	}

	public static String hdr(String s) {
		return ChatColor.GOLD + s + ChatColor.DARK_GRAY + ": ";
	}

	/**
	 * Two spaces per level; a level of zero or below gives an empty string, so the line starts at
	 * the margin.
	 */
	private static String indent(int level) {
		String s = "";
		for (int i = 0; i < level; i++) {
			s += "  ";
		}
		return s;
	}

	public static void header(Player p, String s) {
		p.sendMessage(ChatColor.GOLD + s);
	}

	public static void header(ChatBuffer b, String s) {
		b.header(s);
	}

	public static void error(Player p, String s, int level) {
		p.sendMessage(indent(level) + ChatColor.RED + s);
	}

	public static void error(ChatBuffer b, String s, int level) {
		b.add(indent(level) + ChatColor.RED + s);
	}

	public static void list(ChatBuffer b, String s, int level) {
		b.add(indent(level) + ChatColor.DARK_GRAY + "- " + ChatColor.WHITE + s);
	}

	public static void paragraph(Player p, String s, int level) {
		p.sendMessage(indent(level) + ChatColor.GRAY + s);
	}

	public static void paragraph(ChatBuffer b, String s, int level) {
		b.add(indent(level) + ChatColor.GRAY + s);
	}
}
