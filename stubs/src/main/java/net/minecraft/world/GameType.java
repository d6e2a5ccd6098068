// Stand-in for Minecraft 1.16.5 (stubs/, not the game's code).
package net.minecraft.world;

public enum GameType {
	/**
	 * Lacks the game's NOT_SET value.
	 */
	SURVIVAL, CREATIVE, ADVENTURE, SPECTATOR
}
