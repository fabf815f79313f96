/*
 * Shows the plugin's about banner: a small framed picture in gray and white, with the plugin name,
 * the version read from the plugin description, and credit lines beside it.
 */
package me.mc3904.gateways.commands.gateways;

import me.mc3904.gateways.chat.Chat;
import me.mc3904.gateways.commands.Command;

import org.bukkit.ChatColor;

public class InfoPluginCmd extends Command {

	@Override
	public String onEnable() {

		String picture1 = ChatColor.DARK_GRAY + "  [][[]][]    ";
		String picture2 = ChatColor.DARK_GRAY + "  [|" + ChatColor.WHITE + "|\"''\"|" + ChatColor.DARK_GRAY + "|]   " +  ChatColor.WHITE + "Gateways " + Chat.brck("V" + plugin.getDescription().getVersion());
		String picture3 = ChatColor.DARK_GRAY + "  [|" + ChatColor.WHITE + "|    |" + ChatColor.DARK_GRAY + "|]   " + ChatColor.GRAY + "Created by PortalWright";
		String picture4 = ChatColor.DARK_GRAY + "  [|" + ChatColor.WHITE + "|........|" + ChatColor.DARK_GRAY + "|]   " + ChatColor.DARK_GRAY + "plugins.example/portal-project/";
		String picture5 = ChatColor.DARK_GRAY + "  [][[]][]    ";

		// Blank lines before and after set the five banner lines apart from other chat. Each
		// banner line is sent through Chat.paragraph with indent 0.
		p.sendMessage("");
		Chat.paragraph(p, picture1, 0);
		Chat.paragraph(p, picture2, 0);
		Chat.paragraph(p, picture3, 0);
		Chat.paragraph(p, picture4, 0);
		Chat.paragraph(p, picture5, 0);
		p.sendMessage("");
		return null;
	}

	@Override
	protected Command getNewExecutor() {
		return new InfoPluginCmd();
	}
}
