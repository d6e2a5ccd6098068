// Stand-in for Minecraft 1.16.5 (stubs/, not the game's code): the integrated server, its overworld and its one player.
package net.minecraft.server;

import net.minecraft.advancements.AdvancementManager;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.command.Commands;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.RegistryKey;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class MinecraftServer {
	private final ServerWorld overworld = new ServerWorld(this, World.field_234918_g_, new BlockPos(0, 64, 0));
	private final Commands commands = new Commands();
	private final AdvancementManager advancements = new AdvancementManager();
	public ServerPlayerEntity player;

	public ServerWorld func_71218_a(RegistryKey<World> dimension) {
		return dimension == World.field_234918_g_ ? overworld : null;
	}

	public Commands func_195571_aL() {
		return commands;
	}

	public AdvancementManager func_191949_aK() {
		return advancements;
	}

	/** A player joins from a save, away from the spawn point; the client makes its own copy of the player. */
	public ServerPlayerEntity logIn(CompoundNBT save) {
		player = new ServerPlayerEntity(this, overworld);
		player.func_70020_e(save);
		player.func_70107_b(20.5, 70, -12.5);
		Minecraft client = Minecraft.func_71410_x();
		client.field_71439_g = new ClientPlayerEntity(client.field_71441_e);
		client.field_71439_g.func_70107_b(20.5, 70, -12.5);
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
		return player;
	}
}
