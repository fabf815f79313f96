/*
 * Exposes what using an object costs and how a player is charged.
 */
package me.mc3904.gateways.misc;

import org.bukkit.entity.Player;

public interface Priced {

	public double getPrice();

	public void pay(Player user);
}
