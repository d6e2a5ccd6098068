// Stand-in for Minecraft 1.16.5 (stubs/, not the game's code): the server's player, in creative until told otherwise.
package net.minecraft.entity.player;

import net.minecraft.advancements.PlayerAdvancements;
import net.minecraft.client.Minecraft;
import net.minecraft.network.play.ServerPlayNetHandler;
import net.minecraft.network.play.server.SPlayerAbilitiesPacket;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.GameType;
import net.minecraft.world.server.ServerWorld;

public class ServerPlayerEntity extends PlayerEntity {
	public final MinecraftServer field_71133_b;
	public final ServerPlayNetHandler field_71135_a = new ServerPlayNetHandler();
	private final PlayerAdvancements advancements = new PlayerAdvancements();
	/**
	 * Each player starts in creative here, whereas Minecraft takes the mode from the world or the
	 * saved player.
	 */
	public GameType gameType = GameType.CREATIVE;

	public ServerPlayerEntity(MinecraftServer server, ServerWorld world) {
		super(world);
		this.field_71133_b = server;
		this.field_71075_bZ.field_75101_c = true;
	}

	public PlayerAdvancements func_192039_O() {
		return advancements;
	}

	public void func_200619_a(ServerWorld world, double x, double y, double z, float yaw, float pitch) {
		this.field_70170_p = world;
		this.func_70107_b(x, y, z);
		this.field_70177_z = yaw;
		this.field_70125_A = pitch;
	}

	/** Closes the container here and the screen on the client. */
	@Override
	public void func_71053_j() {
		super.func_71053_j();
		// Reaches the client player directly, where Minecraft sends a close-window packet.
		Minecraft.func_71410_x().field_71439_g.func_71053_j();
	}

	@Override
	public void func_71016_p() {
		field_71135_a.func_147359_a(new SPlayerAbilitiesPacket(field_71075_bZ));
	}

	@Override
	public void func_71033_a(GameType gameType) {
		this.gameType = gameType;
		this.field_71075_bZ.field_75101_c = gameType == GameType.CREATIVE || gameType == GameType.SPECTATOR;
		func_71016_p();
	}
}
