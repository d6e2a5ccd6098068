// Stand-in for Minecraft 1.16.5 (stubs/, not the game's code): text shown to a player.
package net.minecraft.util.text;

public interface ITextComponent {
	String getString();
}
