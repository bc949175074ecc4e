// Stand-in for the host (Brigadier, as Minecraft 1.21.1 ships it): plain working code, not the real library.
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException extends Exception {
	public CommandSyntaxException(String message) {
		super(message);
	}
}
