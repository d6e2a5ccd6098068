// Stand-in for Minecraft 1.16.5 (stubs/, not the game's code): a world of one biome, never hardcore, with rain that can be set.
package net.minecraft.world;

import net.minecraft.server.MinecraftServer;
import net.minecraft.util.RegistryKey;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.storage.IWorldInfo;

public abstract class World implements IWorld {
	public static final RegistryKey<World> field_234918_g_ = new RegistryKey<>(new ResourceLocation("overworld"));
	public final boolean field_72995_K;
	public boolean raining;
	private final Biome biome = new Biome();

	protected World(boolean isRemote) {
		this.field_72995_K = isRemote;
	}

	public MinecraftServer func_73046_m() {
		return null;
	}

	@Override
	public IWorldInfo func_72912_H() {
		return new IWorldInfo() {
			@Override
			public boolean func_76059_o() {
				return raining;
			}

			@Override
			public boolean func_76093_s() {
				// Always false; the game reads the save's hardcore setting.
				return false;
			}
		};
	}

	@Override
	public Biome func_226691_t_(BlockPos pos) {
		return biome;
	}
}
