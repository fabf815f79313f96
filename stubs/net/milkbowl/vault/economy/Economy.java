// Stand-in for Vault's Economy: an in-memory bank where each player starts with 100; each change is printed.
package net.milkbowl.vault.economy;

import java.util.HashMap;
import java.util.Map;

public class Economy {

	private final Map<String, Double> balances = new HashMap<String, Double>();

	public double getBalance(String name) {
		Double balance = balances.get(name);
		// Unknown players hold 100 here; real Vault asks the economy plugin behind it.
		return balance == null ? 100 : balance;
	}

	public boolean has(String name, double amount) {
		return getBalance(name) >= amount;
	}

	public void depositPlayer(String name, double amount) {
		change(name, amount);
	}

	public void withdrawPlayer(String name, double amount) {
		change(name, -amount);
	}

	private void change(String name, double amount) {
		balances.put(name, getBalance(name) + amount);
		System.out.println("[Economy] " + name + (amount < 0 ? " " : " +") + amount + ", balance " + getBalance(name));
	}
}
