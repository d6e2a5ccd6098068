// Stand-in for Minecraft 1.16.5 (stubs/, not the game's code): what the procedures ask of a world.
package net.minecraft.world;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.storage.IWorldInfo;

public interface IWorld {
	IWorldInfo func_72912_H();

	Biome func_226691_t_(BlockPos pos);
}
