/*
 * Sets the mod up on Forge. Loading the class creates the network channel. The constructor
 * registers the seven message types and then subscribes this instance to the mod event bus, which
 * is what lets the setup and registry handlers below run. Common setup registers the player
 * variables capability, client setup links each container type to its window, and the registry
 * events add the item, the particle type and the six container types under creraces names. openGui
 * is how the pages' button handlers move a player from one page to the next, carrying the block
 * position along.
 */
package mc.sayda.creraces;

import io.netty.buffer.Unpooled;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import mc.sayda.creraces.gui.FairySelectorGUIGui;
import mc.sayda.creraces.gui.FairySelectorGUIGuiWindow;
import mc.sayda.creraces.gui.GiantSelectorGUIGui;
import mc.sayda.creraces.gui.GiantSelectorGUIGuiWindow;
import mc.sayda.creraces.gui.LegacySelectorGUIGui;
import mc.sayda.creraces.gui.LegacySelectorGUIGuiWindow;
import mc.sayda.creraces.gui.MareSelectorGUIGui;
import mc.sayda.creraces.gui.MareSelectorGUIGuiWindow;
import mc.sayda.creraces.gui.OrcSelectorGUIGui;
import mc.sayda.creraces.gui.OrcSelectorGUIGuiWindow;
import mc.sayda.creraces.gui.PixieInfoGUIGui;
import mc.sayda.creraces.gui.PixieInfoGUIGuiWindow;
import mc.sayda.creraces.item.RaceSelectItem;
import mc.sayda.creraces.particle.WinterFairyParticlesParticle;

import net.minecraft.client.gui.ScreenManager;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.inventory.container.INamedContainerProvider;
import net.minecraft.item.Item;
import net.minecraft.network.PacketBuffer;
import net.minecraft.particles.ParticleType;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.NetworkHooks;
import net.minecraftforge.fml.network.NetworkRegistry;
import net.minecraftforge.fml.network.simple.SimpleChannel;

/**
 * The mod's entry point: registers the network messages, the item, the particle type, the screens' container types and
 * the player variables capability, and the screens on the client.
 */
@Mod("creraces")
public class CreracesMod {
	public static final Logger LOGGER = LogManager.getLogger(CreracesMod.class);
	/**
	 * Both accept checks compare against this string, so a peer is accepted only when its channel
	 * version is also 1.
	 */
	private static final String PROTOCOL_VERSION = "1";
	public static final SimpleChannel PACKET_HANDLER = NetworkRegistry.newSimpleChannel(new ResourceLocation("creraces", "creraces"), () -> PROTOCOL_VERSION,
			PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);

	public CreracesMod() {
		// The indices 0 to 6 tell the message types apart on the wire, so each must be unique and
		// both sides must give each class the same index.
		PACKET_HANDLER.registerMessage(0, CreracesModVariables.PlayerVariablesSyncMessage.class, CreracesModVariables.PlayerVariablesSyncMessage::buffer,
				CreracesModVariables.PlayerVariablesSyncMessage::new, CreracesModVariables.PlayerVariablesSyncMessage::handler);
		PACKET_HANDLER.registerMessage(1, LegacySelectorGUIGui.ButtonPressedMessage.class, LegacySelectorGUIGui.ButtonPressedMessage::buffer,
				LegacySelectorGUIGui.ButtonPressedMessage::new, LegacySelectorGUIGui.ButtonPressedMessage::handler);
		PACKET_HANDLER.registerMessage(2, FairySelectorGUIGui.ButtonPressedMessage.class, FairySelectorGUIGui.ButtonPressedMessage::buffer,
				FairySelectorGUIGui.ButtonPressedMessage::new, FairySelectorGUIGui.ButtonPressedMessage::handler);
		PACKET_HANDLER.registerMessage(3, GiantSelectorGUIGui.ButtonPressedMessage.class, GiantSelectorGUIGui.ButtonPressedMessage::buffer,
				GiantSelectorGUIGui.ButtonPressedMessage::new, GiantSelectorGUIGui.ButtonPressedMessage::handler);
		PACKET_HANDLER.registerMessage(4, MareSelectorGUIGui.ButtonPressedMessage.class, MareSelectorGUIGui.ButtonPressedMessage::buffer,
				MareSelectorGUIGui.ButtonPressedMessage::new, MareSelectorGUIGui.ButtonPressedMessage::handler);
		PACKET_HANDLER.registerMessage(5, OrcSelectorGUIGui.ButtonPressedMessage.class, OrcSelectorGUIGui.ButtonPressedMessage::buffer,
				OrcSelectorGUIGui.ButtonPressedMessage::new, OrcSelectorGUIGui.ButtonPressedMessage::handler);
		PACKET_HANDLER.registerMessage(6, PixieInfoGUIGui.ButtonPressedMessage.class, PixieInfoGUIGui.ButtonPressedMessage::buffer,
				PixieInfoGUIGui.ButtonPressedMessage::new, PixieInfoGUIGui.ButtonPressedMessage::handler);
		// Without this registration none of the instance methods below marked @SubscribeEvent
		// would receive mod bus events.
		FMLJavaModLoadingContext.get().getModEventBus().register(this);
	}

	@SubscribeEvent
	public void init(FMLCommonSetupEvent event) {
		// Registering here is what lets Forge fill PLAYER_VARIABLES_CAPABILITY, and
		// PlayerVariables::new is the factory behind getDefaultInstance in the provider.
		CapabilityManager.INSTANCE.register(CreracesModVariables.PlayerVariables.class, new CreracesModVariables.PlayerVariablesStorage(),
				CreracesModVariables.PlayerVariables::new);
	}

	@SubscribeEvent
	public void clientLoad(FMLClientSetupEvent event) {
		// Each container type gets its window's constructor, so when the server opens that type
		// the client builds the matching window; this runs only on the client, where windows
		// exist.
		ScreenManager.func_216911_a(LegacySelectorGUIGui.containerType, LegacySelectorGUIGuiWindow::new);
		ScreenManager.func_216911_a(FairySelectorGUIGui.containerType, FairySelectorGUIGuiWindow::new);
		ScreenManager.func_216911_a(GiantSelectorGUIGui.containerType, GiantSelectorGUIGuiWindow::new);
		ScreenManager.func_216911_a(MareSelectorGUIGui.containerType, MareSelectorGUIGuiWindow::new);
		ScreenManager.func_216911_a(OrcSelectorGUIGui.containerType, OrcSelectorGUIGuiWindow::new);
		ScreenManager.func_216911_a(PixieInfoGUIGui.containerType, PixieInfoGUIGuiWindow::new);
	}

	@SubscribeEvent
	public void registerItems(RegistryEvent.Register<Item> event) {
		event.getRegistry().register(RaceSelectItem.block);
	}

	@SubscribeEvent
	public void registerParticleTypes(RegistryEvent.Register<ParticleType<?>> event) {
		// setRegistryName returns the same particle type, so it is named and registered in one
		// step; the name must be set before register.
		event.getRegistry().register(WinterFairyParticlesParticle.particle.setRegistryName("creraces", "winter_fairy_particles"));
	}

	@SubscribeEvent
	public void registerContainers(RegistryEvent.Register<ContainerType<?>> event) {
		// The names given here also become the screen titles, because openGui shows the path of
		// the registry name.
		event.getRegistry().register(LegacySelectorGUIGui.containerType.setRegistryName("creraces", "legacy_selector_gui"));
		event.getRegistry().register(FairySelectorGUIGui.containerType.setRegistryName("creraces", "fairy_selector_gui"));
		event.getRegistry().register(GiantSelectorGUIGui.containerType.setRegistryName("creraces", "giant_selector_gui"));
		event.getRegistry().register(MareSelectorGUIGui.containerType.setRegistryName("creraces", "mare_selector_gui"));
		event.getRegistry().register(OrcSelectorGUIGui.containerType.setRegistryName("creraces", "orc_selector_gui"));
		event.getRegistry().register(PixieInfoGUIGui.containerType.setRegistryName("creraces", "pixie_info_gui"));
	}

	/**
	 * Opens the screen of the given container type at the given position. Only the server opens screens, so this does
	 * nothing for the client's player.
	 */
	public static void openGui(PlayerEntity entity, ContainerType<?> type, BlockPos pos) {
		// A client player is not a ServerPlayerEntity, so a call made on the client side changes
		// nothing.
		if (entity instanceof ServerPlayerEntity) {
			NetworkHooks.openGui((ServerPlayerEntity) entity, new INamedContainerProvider() {
				@Override
				public ITextComponent func_145748_c_() {
					// For the Orc page this title is orc_selector_gui.
					return new StringTextComponent(type.getRegistryName().func_110623_a());
				}

				@Override
				public Container createMenu(int id, PlayerInventory inventory, PlayerEntity player) {
					// The position goes into a fresh buffer that each page's GuiContainerMod
					// constructor reads back, so the server's container gets the same x, y and z;
					// passing pos to NetworkHooks.openGui sends it to the client the same way.
					return type.create(id, inventory, new PacketBuffer(Unpooled.buffer()).func_179255_a(pos));
				}
			}, pos);
		}
	}
}
