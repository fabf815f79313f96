/*
 * Calls refresh on every registered group that implements PluginDependance and leaves other groups
 * untouched, then confirms to the player.
 */
package me.mc3904.gateways.commands.gateways;

import me.mc3904.gateways.chat.Chat;
import me.mc3904.gateways.commands.Command;
import me.mc3904.gateways.membership.Group;
import me.mc3904.gateways.membership.PluginDependance;

public class ReloadDependCmd extends Command {

	@Override
	public String onEnable() {
		for(Group gr : plugin.getGroupManager().getGroups()) {
			if(gr instanceof PluginDependance) {
				((PluginDependance) gr).refresh();
			}
		}
		
		Chat.header(p, "External plugin dependancies refreshed.");
		
		return null;
	}

	@Override
	protected Command getNewExecutor() {
		return new ReloadDependCmd();
	}

}
