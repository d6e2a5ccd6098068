// Stand-in for Forge 36 (stubs/, not Forge's code): opens a container on the server, and its screen on the client.
package net.minecraftforge.fml.network;

import io.netty.buffer.Unpooled;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ScreenManager;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.INamedContainerProvider;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.math.BlockPos;

public class NetworkHooks {
	private static int windowId;

	/** The client makes its container from the type's factory and the block position sent, then shows its screen. */
	public static void openGui(ServerPlayerEntity player, INamedContainerProvider provider, BlockPos pos) {
		// One counter for all players, 1 to 100; the game keeps one per player.
		windowId = windowId % 100 + 1;
		Container container = provider.createMenu(windowId, player.field_71071_by, player);
		player.field_71070_bA = container;
		PacketBuffer data = new PacketBuffer(Unpooled.buffer());
		data.func_179255_a(pos);
		Minecraft client = Minecraft.func_71410_x();
		PlayerInventory inventory = client.field_71439_g.field_71071_by;
		Container clientContainer = container.func_216957_a().create(windowId, inventory, data);
		client.field_71439_g.field_71070_bA = clientContainer;
		client.func_147108_a(ScreenManager.create(clientContainer, inventory, provider.func_145748_c_()));
	}
}
