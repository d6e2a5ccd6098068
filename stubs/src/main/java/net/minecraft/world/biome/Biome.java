// Stand-in for Minecraft 1.16.5 (stubs/, not the game's code): a biome whose temperature can be set.
package net.minecraft.world.biome;

import net.minecraft.util.math.BlockPos;

public class Biome {
	public float temperature = 0.8f;

	/**
	 * Ignores pos, unlike the game, whose biomes cool with height.
	 */
	public float func_225486_c(BlockPos pos) {
		return temperature;
	}
}
