// Stand-in for Bukkit's PlayerChatEvent: a chat line, shown unless a listener cancels it.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class PlayerChatEvent extends Event {

	private final Player player;
	/**
	 * Final, so no listener can change it as Bukkit's setMessage allows.
	 */
	private final String message;
	private boolean cancelled = false;

	public PlayerChatEvent(Player player, String message) {
		this.player = player;
		this.message = message;
	}

	public Player getPlayer() {
		return player;
	}

	public String getMessage() {
		return message;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}
