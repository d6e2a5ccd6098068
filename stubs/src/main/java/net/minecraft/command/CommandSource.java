// Stand-in for Minecraft 1.16.5 (stubs/, not the game's code): who runs a command; its options are not kept.
package net.minecraft.command;

public class CommandSource {
	public CommandSource func_197031_a() {
		return this;
	}

	/**
	 * The level is ignored; the game applies it to a new source.
	 */
	public CommandSource func_197033_a(int level) {
		return this;
	}
}
