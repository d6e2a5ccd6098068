// Stand-in for Minecraft 1.16.5 (stubs/, not the game's code): the server's command manager; it records each command it is given.
package net.minecraft.command;

import java.util.ArrayList;
import java.util.List;

public class Commands {
	public final List<String> ran = new ArrayList<>();

	/**
	 * Always 1 and nothing runs; the game executes the command.
	 */
	public int func_197059_a(CommandSource source, String command) {
		ran.add(command);
		return 1;
	}
}
