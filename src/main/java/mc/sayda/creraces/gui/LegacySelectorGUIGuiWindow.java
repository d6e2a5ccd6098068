/*
 * Builds a client-side screen that lays two stone tablet images side by side and fills them with a
 * back button and 24 labelled buttons. The constructor copies the block position and player from
 * the container, and func_231158_b_ adds every button. Each press sends a ButtonPressedMessage
 * carrying the button's id and the stored x, y, z to the server, then calls
 * LegacySelectorGUIGui.handleButtonAction on the client with the same values. The ids 0 to 24 are
 * the only link between a button and the action it triggers.
 */
package mc.sayda.creraces.gui;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.inventory.ContainerScreen;
import net.minecraft.client.gui.widget.button.Button;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Because of OnlyIn(Dist.CLIENT), the server never loads this class and learns of presses only
 * through the messages sent from the button lambdas.
 */
@OnlyIn(Dist.CLIENT)
public class LegacySelectorGUIGuiWindow extends ContainerScreen<LegacySelectorGUIGui.GuiContainerMod> {
	private final static HashMap guistate = LegacySelectorGUIGui.guistate;
	private final World world;
	/**
	 * The block position is copied from the container and is never used for drawing. It is only
	 * passed on, unchanged, to every ButtonPressedMessage and handleButtonAction call.
	 */
	private final int x, y, z;
	/**
	 * This player from the container is the first argument of every handleButtonAction call.
	 */
	private final PlayerEntity entity;

	public LegacySelectorGUIGuiWindow(LegacySelectorGUIGui.GuiContainerMod container, PlayerInventory inventory, ITextComponent text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// These two assignments run after super(...), so 176 and 166 replace whatever the
		// superclass stored. The tablets and buttons are still placed at offsets well outside a
		// 176 by 166 area, reaching from -119 to +238 across.
		this.field_146999_f = 176;
		this.field_147000_g = 166;
	}



	@Override
	public void func_230430_a_(MatrixStack ms, int mouseX, int mouseY, float partialTicks) {
		this.func_230446_a_(ms);
		super.func_230430_a_(ms, mouseX, mouseY, partialTicks);
		this.func_230459_a_(ms, mouseX, mouseY);
	}

	@Override
	protected void func_230450_a_(MatrixStack ms, float partialTicks, int gx, int gy) {
		// The colour is reset to full white and alpha so the textures are not tinted by earlier
		// state. Blending stays on only for these draws and is switched off before returning.
		RenderSystem.color4f(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("creraces:textures/stone_tablet.png"));
		// With a width of 151, the tablet at -65 covers -65 to 86, so this one at +87 starts
		// exactly one pixel after it. The two tablets touch without overlapping.
		this.func_238463_a_(ms, this.field_147003_i + 87, this.field_147009_r + -29, 0, 0, 151, 200, 151, 200);
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("creraces:textures/stone_tablet.png"));
		this.func_238463_a_(ms, this.field_147003_i + -65, this.field_147009_r + -29, 0, 0, 151, 200, 151, 200);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean func_231046_a_(int key, int b, int c) {
		// Key code 256 triggers func_71053_j on field_71439_g and returns true, so the superclass
		// never sees that key. Every other key falls through to super.
		if (key == 256) {
			this.field_230706_i_.field_71439_g.func_71053_j();
			return true;
		}
		return super.func_231046_a_(key, b, c);
	}

	@Override
	public void func_231023_e_() {
		super.func_231023_e_();
		
	}

	@Override
	protected void func_230451_b_(MatrixStack ms, int mouseX, int mouseY) {
		// The same heading is drawn twice, at x -20 and x 123, once for each tablet.
		this.field_230712_o_.func_238421_b_(ms, "Select a Race", -20, -20, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "Select a Race", 123, -20, -16777216);
	}

	@Override
	public void func_231164_f_() {
		super.func_231164_f_();
		// This clears the flag that func_231158_b_ sets to true, keeping the two calls paired. If
		// one is removed, the flag is left set after the screen goes away.
		Minecraft.func_71410_x().field_195559_v.func_197967_a(false);
	}

	@Override
	public void func_231158_b_(Minecraft minecraft, int width, int height) {
		super.func_231158_b_(minecraft, width, height);
		// The flag is set again every time func_231158_b_ runs. It is undone in func_231164_f_.
		minecraft.field_195559_v.func_197967_a(true);
		// All positions are offsets from field_147003_i and field_147009_r. Id 0 sits at -119,
		// 178, left of both tablets and below the button grid, 55 wide by 20 high.
		this.func_230480_a_(new Button(this.field_147003_i + -119, this.field_147009_r + 178, 55, 20, new StringTextComponent("< Back"), e -> {
			// The message is sent first and the local call follows, so server and client both act
			// on id 0. Every button below repeats this pair with only the id changed.
			CreracesMod.PACKET_HANDLER.sendToServer(new LegacySelectorGUIGui.ButtonPressedMessage(0, x, y, z));
			LegacySelectorGUIGui.handleButtonAction(entity, 0, x, y, z);
		}));
		// The left tablet holds a two-column grid with columns at x -56 and 15 and rows 27 apart,
		// from y -2 to 133. Each 60-wide button leaves an 11-pixel gap to its neighbour (71 - 60)
		// and a 7-pixel gap to the next row (27 - 20). Ids run left then right, row by row: 1 and
		// 2 on the first row, up to 11 and 12 at y 133.
		this.func_230480_a_(new Button(this.field_147003_i + -56, this.field_147009_r + -2, 60, 20, new StringTextComponent("Undead"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new LegacySelectorGUIGui.ButtonPressedMessage(1, x, y, z));
			LegacySelectorGUIGui.handleButtonAction(entity, 1, x, y, z);
		}));
		this.func_230480_a_(new Button(this.field_147003_i + 15, this.field_147009_r + -2, 60, 20, new StringTextComponent("Dwarf"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new LegacySelectorGUIGui.ButtonPressedMessage(2, x, y, z));
			LegacySelectorGUIGui.handleButtonAction(entity, 2, x, y, z);
		}));
		this.func_230480_a_(new Button(this.field_147003_i + -56, this.field_147009_r + 25, 60, 20, new StringTextComponent("Dragonborn"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new LegacySelectorGUIGui.ButtonPressedMessage(3, x, y, z));
			LegacySelectorGUIGui.handleButtonAction(entity, 3, x, y, z);
		}));
		this.func_230480_a_(new Button(this.field_147003_i + 15, this.field_147009_r + 25, 60, 20, new StringTextComponent("Valkyrie"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new LegacySelectorGUIGui.ButtonPressedMessage(4, x, y, z));
			LegacySelectorGUIGui.handleButtonAction(entity, 4, x, y, z);
		}));
		this.func_230480_a_(new Button(this.field_147003_i + -56, this.field_147009_r + 52, 60, 20, new StringTextComponent("Fairy"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new LegacySelectorGUIGui.ButtonPressedMessage(5, x, y, z));
			LegacySelectorGUIGui.handleButtonAction(entity, 5, x, y, z);
		}));
		this.func_230480_a_(new Button(this.field_147003_i + 15, this.field_147009_r + 52, 60, 20, new StringTextComponent("Mermaid"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new LegacySelectorGUIGui.ButtonPressedMessage(6, x, y, z));
			LegacySelectorGUIGui.handleButtonAction(entity, 6, x, y, z);
		}));
		this.func_230480_a_(new Button(this.field_147003_i + -56, this.field_147009_r + 79, 60, 20, new StringTextComponent("Elemental"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new LegacySelectorGUIGui.ButtonPressedMessage(7, x, y, z));
			LegacySelectorGUIGui.handleButtonAction(entity, 7, x, y, z);
		}));
		this.func_230480_a_(new Button(this.field_147003_i + 15, this.field_147009_r + 79, 60, 20, new StringTextComponent("Android"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new LegacySelectorGUIGui.ButtonPressedMessage(8, x, y, z));
			LegacySelectorGUIGui.handleButtonAction(entity, 8, x, y, z);
		}));
		this.func_230480_a_(new Button(this.field_147003_i + -56, this.field_147009_r + 106, 60, 20, new StringTextComponent("Dryad"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new LegacySelectorGUIGui.ButtonPressedMessage(9, x, y, z));
			LegacySelectorGUIGui.handleButtonAction(entity, 9, x, y, z);
		}));
		this.func_230480_a_(new Button(this.field_147003_i + 15, this.field_147009_r + 106, 60, 20, new StringTextComponent("Werewolf"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new LegacySelectorGUIGui.ButtonPressedMessage(10, x, y, z));
			LegacySelectorGUIGui.handleButtonAction(entity, 10, x, y, z);
		}));
		this.func_230480_a_(new Button(this.field_147003_i + -56, this.field_147009_r + 133, 60, 20, new StringTextComponent("Giant"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new LegacySelectorGUIGui.ButtonPressedMessage(11, x, y, z));
			LegacySelectorGUIGui.handleButtonAction(entity, 11, x, y, z);
		}));
		this.func_230480_a_(new Button(this.field_147003_i + 15, this.field_147009_r + 133, 60, 20, new StringTextComponent("Elf"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new LegacySelectorGUIGui.ButtonPressedMessage(12, x, y, z));
			LegacySelectorGUIGui.handleButtonAction(entity, 12, x, y, z);
		}));
		// The right tablet uses columns at x 96 and 168, 72 apart, on the same rows. The right
		// column ends at 228, inside the tablet's edge at 238. Ids 13 to 19 continue row by row,
		// with 19 at 96, 79.
		this.func_230480_a_(new Button(this.field_147003_i + 96, this.field_147009_r + -2, 60, 20, new StringTextComponent("Velox"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new LegacySelectorGUIGui.ButtonPressedMessage(13, x, y, z));
			LegacySelectorGUIGui.handleButtonAction(entity, 13, x, y, z);
		}));
		this.func_230480_a_(new Button(this.field_147003_i + 168, this.field_147009_r + -2, 60, 20, new StringTextComponent("Mare"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new LegacySelectorGUIGui.ButtonPressedMessage(14, x, y, z));
			LegacySelectorGUIGui.handleButtonAction(entity, 14, x, y, z);
		}));
		this.func_230480_a_(new Button(this.field_147003_i + 96, this.field_147009_r + 25, 60, 20, new StringTextComponent("Troll"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new LegacySelectorGUIGui.ButtonPressedMessage(15, x, y, z));
			LegacySelectorGUIGui.handleButtonAction(entity, 15, x, y, z);
		}));
		this.func_230480_a_(new Button(this.field_147003_i + 168, this.field_147009_r + 25, 60, 20, new StringTextComponent("Orc"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new LegacySelectorGUIGui.ButtonPressedMessage(16, x, y, z));
			LegacySelectorGUIGui.handleButtonAction(entity, 16, x, y, z);
		}));
		this.func_230480_a_(new Button(this.field_147003_i + 96, this.field_147009_r + 52, 60, 20, new StringTextComponent("Pixie"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new LegacySelectorGUIGui.ButtonPressedMessage(17, x, y, z));
			LegacySelectorGUIGui.handleButtonAction(entity, 17, x, y, z);
		}));
		this.func_230480_a_(new Button(this.field_147003_i + 168, this.field_147009_r + 52, 60, 20, new StringTextComponent("Succubus"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new LegacySelectorGUIGui.ButtonPressedMessage(18, x, y, z));
			LegacySelectorGUIGui.handleButtonAction(entity, 18, x, y, z);
		}));
		this.func_230480_a_(new Button(this.field_147003_i + 96, this.field_147009_r + 79, 60, 20, new StringTextComponent("Halfling"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new LegacySelectorGUIGui.ButtonPressedMessage(19, x, y, z));
			LegacySelectorGUIGui.handleButtonAction(entity, 19, x, y, z);
		}));
		// Ids 20 to 24 do not follow the grid order: 20 is at 168,79, then 21 at 168,106, 22 at
		// 96,106, 23 at 96,133 and 24 at 168,133. Moving one of these buttons keeps its id, and
		// the id is what handleButtonAction receives.
		this.func_230480_a_(new Button(this.field_147003_i + 168, this.field_147009_r + 79, 60, 20, new StringTextComponent("-"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new LegacySelectorGUIGui.ButtonPressedMessage(20, x, y, z));
			LegacySelectorGUIGui.handleButtonAction(entity, 20, x, y, z);
		}));
		this.func_230480_a_(new Button(this.field_147003_i + 168, this.field_147009_r + 106, 60, 20, new StringTextComponent("-"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new LegacySelectorGUIGui.ButtonPressedMessage(21, x, y, z));
			LegacySelectorGUIGui.handleButtonAction(entity, 21, x, y, z);
		}));
		this.func_230480_a_(new Button(this.field_147003_i + 96, this.field_147009_r + 106, 60, 20, new StringTextComponent("-"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new LegacySelectorGUIGui.ButtonPressedMessage(22, x, y, z));
			LegacySelectorGUIGui.handleButtonAction(entity, 22, x, y, z);
		}));
		this.func_230480_a_(new Button(this.field_147003_i + 96, this.field_147009_r + 133, 60, 20, new StringTextComponent("-"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new LegacySelectorGUIGui.ButtonPressedMessage(23, x, y, z));
			LegacySelectorGUIGui.handleButtonAction(entity, 23, x, y, z);
		}));
		this.func_230480_a_(new Button(this.field_147003_i + 168, this.field_147009_r + 133, 60, 20, new StringTextComponent("-"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new LegacySelectorGUIGui.ButtonPressedMessage(24, x, y, z));
			LegacySelectorGUIGui.handleButtonAction(entity, 24, x, y, z);
		}));
	}
}
