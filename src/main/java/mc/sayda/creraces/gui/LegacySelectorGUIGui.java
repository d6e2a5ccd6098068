/*
 * Server side of the race grid, built like the page classes. Its containers read the block
 * position from the opening buffer, and a four-int message carries a button id and that position.
 * In handleButtonAction id 0 closes the grid, and 5, 11, 14, 16 and 17 open the Fairy, Giant,
 * Mare, Orc and Pixie info pages at the same position; every other id does nothing.
 */
package mc.sayda.creraces.gui;

import java.util.HashMap;
import java.util.function.Supplier;

import mc.sayda.creraces.CreracesMod;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.extensions.IForgeContainerType;
import net.minecraftforge.fml.network.NetworkEvent;

/**
 * The race grid: Back closes it, and the buttons of the races with a page here open it.
 */
public class LegacySelectorGUIGui {
	public static HashMap guistate = new HashMap();
	public static final ContainerType<GuiContainerMod> containerType = IForgeContainerType.create(GuiContainerMod::new);

	public static class GuiContainerMod extends Container {
		World world;
		PlayerEntity entity;
		int x, y, z;

		public GuiContainerMod(int id, PlayerInventory inv, PacketBuffer extraData) {
			super(containerType, id);
			this.entity = inv.field_70458_d;
			this.world = inv.field_70458_d.field_70170_p;
			// Reads the position that openGui wrote, so the pages opened from here reuse it.
			BlockPos pos = extraData.func_179259_c();
			this.x = pos.func_177958_n();
			this.y = pos.func_177956_o();
			this.z = pos.func_177952_p();
		}

		@Override
		public boolean func_75145_c(PlayerEntity player) {
			return true;
		}
	}

	public static class ButtonPressedMessage {
		int buttonID, x, y, z;

		public ButtonPressedMessage(PacketBuffer buffer) {
			// Field order matches buffer: id, x, y, z.
			this(buffer.readInt(), buffer.readInt(), buffer.readInt(), buffer.readInt());
		}

		public ButtonPressedMessage(int buttonID, int x, int y, int z) {
			this.buttonID = buttonID;
			this.x = x;
			this.y = y;
			this.z = z;
		}

		public static void buffer(ButtonPressedMessage message, PacketBuffer buffer) {
			buffer.writeInt(message.buttonID);
			buffer.writeInt(message.x);
			buffer.writeInt(message.y);
			buffer.writeInt(message.z);
		}

		public static void handler(ButtonPressedMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
			NetworkEvent.Context context = contextSupplier.get();
			// Runs on the game thread with the sending server player.
			context.enqueueWork(() -> handleButtonAction(context.getSender(), message.buttonID, message.x, message.y, message.z));
			context.setPacketHandled(true);
		}
	}

	static void handleButtonAction(PlayerEntity entity, int buttonID, int x, int y, int z) {
		// The tests are separate, but their ids differ, so one message triggers at most one
		// action.
		if (buttonID == 0)
			entity.func_71053_j();
		if (buttonID == 5)
			CreracesMod.openGui(entity, FairySelectorGUIGui.containerType, new BlockPos(x, y, z));
		if (buttonID == 11)
			CreracesMod.openGui(entity, GiantSelectorGUIGui.containerType, new BlockPos(x, y, z));
		if (buttonID == 14)
			CreracesMod.openGui(entity, MareSelectorGUIGui.containerType, new BlockPos(x, y, z));
		if (buttonID == 16)
			CreracesMod.openGui(entity, OrcSelectorGUIGui.containerType, new BlockPos(x, y, z));
		if (buttonID == 17)
			CreracesMod.openGui(entity, PixieInfoGUIGui.containerType, new BlockPos(x, y, z));
	}
}
