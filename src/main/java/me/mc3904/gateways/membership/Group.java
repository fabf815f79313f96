package me.mc3904.gateways.membership;

import java.util.Set;

import org.bukkit.entity.Player;

/** Players held together, such as a faction or a town **/
public interface Group {

	public String getName();

	public String getInfoString();

	public String getOwner();

	public boolean isOwner(Player p);

	public Set<String> getPlayers();

	public boolean addPlayer(String p);

	public boolean removePlayer(String p);

	public boolean hasPlayer(String p);
}
