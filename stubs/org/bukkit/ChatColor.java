// Stand-in for Bukkit's chat colours: toString() gives the colour code.
package org.bukkit;

public enum ChatColor {
	/**
	 * Only five of Bukkit's colours exist here.
	 */
	RED('c'), GOLD('6'), GRAY('7'), DARK_GRAY('8'), WHITE('f');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}
}
