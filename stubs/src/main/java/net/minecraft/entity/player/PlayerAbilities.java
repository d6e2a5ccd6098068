// Stand-in for Minecraft 1.16.5 (stubs/, not the game's code): what a player may do.
package net.minecraft.entity.player;

public class PlayerAbilities {
	public boolean field_75101_c;
}
