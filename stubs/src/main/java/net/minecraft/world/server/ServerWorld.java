// Stand-in for Minecraft 1.16.5 (stubs/, not the game's code): a server world; it counts the particles spawned.
package net.minecraft.world.server;

import net.minecraft.particles.IParticleData;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.RegistryKey;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class ServerWorld extends World {
	private final MinecraftServer server;
	private final RegistryKey<World> dimension;
	private final BlockPos spawn;
	public int particlesSpawned;

	public ServerWorld(MinecraftServer server, RegistryKey<World> dimension, BlockPos spawn) {
		super(false);
		this.server = server;
		this.dimension = dimension;
		this.spawn = spawn;
	}

	@Override
	public MinecraftServer func_73046_m() {
		return server;
	}

	public RegistryKey<World> func_234923_W_() {
		return dimension;
	}

	public BlockPos func_241135_u_() {
		return spawn;
	}

	public <T extends IParticleData> int func_195598_a(T type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
		// Only counts; the game sends to players and returns how many.
		particlesSpawned += count;
		return count;
	}
}
