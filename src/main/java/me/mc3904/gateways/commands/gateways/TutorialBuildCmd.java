/*
 * Prints the build tutorial page: a "Tutorial" header and a single "Under Construction" paragraph,
 * buffered and then shown to the player who ran it; returns null.
 */
package me.mc3904.gateways.commands.gateways;

import me.mc3904.gateways.chat.Chat;
import me.mc3904.gateways.chat.ChatBuffer;
import me.mc3904.gateways.commands.Command;

public class TutorialBuildCmd extends Command {

	@Override
	public String onEnable() {
		b = new ChatBuffer(p);
		b.header(Chat.hdr("Tutorial") + "Build ");
		
		Chat.paragraph(b, "Under Construction", 1);
		
		b.display();
		return null;
	}

	@Override
	protected Command getNewExecutor() {
		return new TutorialBuildCmd();
	}

}
