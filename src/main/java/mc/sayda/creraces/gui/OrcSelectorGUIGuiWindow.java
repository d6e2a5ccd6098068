/*
 * Shows a client-side selection screen for the orc race and forwards button presses by number to
 * both the server and the local handler. The constructor copies the world, position and player
 * from the container. Drawing happens in three layers: three textures, then fixed text lines, then
 * the buttons. The buttons are added when the screen is set up. Most buttons ask a procedure,
 * given a map holding the player, whether to draw and whether to act, so which arrows and whether
 * Select appear can change from frame to frame.
 */
package mc.sayda.creraces.gui;

import com.google.common.collect.ImmutableMap;
import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.procedures.AllowSelectProcedure;
import mc.sayda.creraces.procedures.ShowCloseProcedure;
import mc.sayda.creraces.procedures.ShowFarProcedure;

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

@OnlyIn(Dist.CLIENT)
public class OrcSelectorGUIGuiWindow extends ContainerScreen<OrcSelectorGUIGui.GuiContainerMod> {
	/**
	 * Copied from the container once, in the constructor. x, y and z go into every
	 * ButtonPressedMessage, so the server handler gets the same position as the local call.
	 */
	private World world;
	private int x, y, z;
	private PlayerEntity entity;
	/**
	 * Holds the same map object as OrcSelectorGUIGui.guistate, because only the static reference
	 * is assigned.
	 */
	private static final HashMap guistate = OrcSelectorGUIGui.guistate;
	public OrcSelectorGUIGuiWindow(OrcSelectorGUIGui.GuiContainerMod container, PlayerInventory inventory, ITextComponent text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		this.field_146999_f = 176;
		this.field_147000_g = 166;
	}
	@Override
	public void func_230430_a_(MatrixStack ms, int mouseX, int mouseY, float partialTicks) {
		// Call order sets the layering: anything drawn later paints over what came before.
		this.func_230446_a_(ms);
		super.func_230430_a_(ms, mouseX, mouseY, partialTicks);
		func_230459_a_(ms, mouseX, mouseY);
	}
	@Override
	protected void func_230450_a_(MatrixStack ms, float partialTicks, int gx, int gy) {
		// The colour is reset and blending is turned on before any texture draws, and blending is
		// turned off again at the end so it doesn't carry into other drawing.
		RenderSystem.color4f(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// Each draw uses the texture bound just before it, so every bind must stay directly above
		// its draw. orc_text is drawn last at field_147003_i - 110, inside the tablet that starts
		// at field_147003_i - 119, so it lands on top of the tablet.
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("creraces:textures/stone_tablet.png"));
		this.func_238463_a_(ms, this.field_147003_i - 119, this.field_147009_r - 29, 0, 0, 151, 200, 151, 200);
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("creraces:textures/orc_splash.png"));
		this.func_238463_a_(ms, this.field_147003_i + 6, this.field_147009_r - 38, 0, 0, 158, 206, 158, 206);
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("creraces:textures/orc_text.png"));
		this.func_238463_a_(ms, this.field_147003_i - 110, this.field_147009_r - 29, 0, 0, 121, 51, 121, 51);

		RenderSystem.disableBlend();
	}

	@Override
	public boolean func_231046_a_(int key, int b, int c) {
		// Escape closes the screen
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
		// The description lines share x = -110 and step down 9 per line, from 16 to 79. "Info" is
		// a separate label at (6, 133) placed between them in the source, but position comes from
		// the coordinates, not from call order.
		this.field_230712_o_.func_238421_b_(ms, "The Orc's closely resemble", -110, 16, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "Info", 6, 133, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "humans in their high", -110, 25, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "intelligence and quick", -110, 34, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "thinking, what sets them ", -110, 43, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "apart is the Orcs ability", -110, 52, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "to adapt themselves easily ", -110, 61, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "due to their insane raw", -110, 70, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "strength and toughness.", -110, 79, -16777216);
	}

	@Override
	public void func_231164_f_() {
		super.func_231164_f_();
		// Undoes the true set in func_231158_b_, so the flag ends up false once the screen closes.
		Minecraft.func_71410_x().field_195559_v.func_197967_a(false);
	}

	@Override
	public void func_231158_b_(Minecraft minecraft, int width, int height) {
		super.func_231158_b_(minecraft, width, height);
		// Set each time this method runs, and reset to false by func_231164_f_.
		minecraft.field_195559_v.func_197967_a(true);
		// Button ids 0 and 1 depend on ShowFarProcedure. The click lambda checks it again, so a
		// click where the button is hidden does nothing.
		this.func_230480_a_(new Button(this.field_147003_i -119, this.field_147009_r +178, 30, 20, new StringTextComponent("<<"), e -> {
			// The same id goes to the server and to the local handleButtonAction, so both sides
			// react to one press.
			if (ShowFarProcedure.executeProcedure(ImmutableMap.of("entity", entity))) {
				CreracesMod.PACKET_HANDLER.sendToServer(new OrcSelectorGUIGui.ButtonPressedMessage(0, x, y, z));
				OrcSelectorGUIGui.handleButtonAction(entity, 0, x, y, z);
			}
		}) {
			// The button is skipped entirely when the procedure returns false, and the procedure
			// runs again on every frame.
			@Override
			public void func_230430_a_(MatrixStack ms, int gx, int gy, float ticks) {
				if (ShowFarProcedure.executeProcedure(ImmutableMap.of("entity", entity)))
					super.func_230430_a_(ms, gx, gy, ticks);
			}
		});
		// Sits far to the right of its "<<" partner. With field_147003_i at 100, the two buttons
		// sit at x = 367 and x = -19.
		this.func_230480_a_(new Button(this.field_147003_i + 267, this.field_147009_r +178, 30, 20, new StringTextComponent(">>"), e -> {
			if (ShowFarProcedure.executeProcedure(ImmutableMap.of("entity", entity))) {
				CreracesMod.PACKET_HANDLER.sendToServer(new OrcSelectorGUIGui.ButtonPressedMessage(1, x, y, z));
				OrcSelectorGUIGui.handleButtonAction(entity, 1, x, y, z);
			}
		}) {
			@Override
			public void func_230430_a_(MatrixStack ms, int gx, int gy, float ticks) {
				if (ShowFarProcedure.executeProcedure(ImmutableMap.of("entity", entity)))
					super.func_230430_a_(ms, gx, gy, ticks);
			}
		});
		// Select (id 2) is shown and acts only while AllowSelectProcedure returns true.
		this.func_230480_a_(new Button(this.field_147003_i + 60, this.field_147009_r +178, 55, 20, new StringTextComponent("Select"), e -> {
			if (AllowSelectProcedure.executeProcedure(ImmutableMap.of("entity", entity))) {
				CreracesMod.PACKET_HANDLER.sendToServer(new OrcSelectorGUIGui.ButtonPressedMessage(2, x, y, z));
				OrcSelectorGUIGui.handleButtonAction(entity, 2, x, y, z);
			}
		}) {
			@Override
			public void func_230430_a_(MatrixStack ms, int gx, int gy, float ticks) {
				if (AllowSelectProcedure.executeProcedure(ImmutableMap.of("entity", entity)))
					super.func_230430_a_(ms, gx, gy, ticks);
			}
		});
		// The only button with no check: id 3 is always drawn and every click sends it.
		this.func_230480_a_(new Button(this.field_147003_i +6, this.field_147009_r +142, 18, 20, new StringTextComponent(">"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new OrcSelectorGUIGui.ButtonPressedMessage(3, x, y, z));
			OrcSelectorGUIGui.handleButtonAction(entity, 3, x, y, z);
		}));
		// Ids 4 and 5 are a second "<<"/">>" pair on the same row, y + 178, gated by
		// ShowCloseProcedure instead. If both procedures return true, both pairs show.
		this.func_230480_a_(new Button(this.field_147003_i + 24, this.field_147009_r +178, 35, 20, new StringTextComponent("<<"), e -> {
			if (ShowCloseProcedure.executeProcedure(ImmutableMap.of("entity", entity))) {
				CreracesMod.PACKET_HANDLER.sendToServer(new OrcSelectorGUIGui.ButtonPressedMessage(4, x, y, z));
				OrcSelectorGUIGui.handleButtonAction(entity, 4, x, y, z);
			}
		}) {
			@Override
			public void func_230430_a_(MatrixStack ms, int gx, int gy, float ticks) {
				if (ShowCloseProcedure.executeProcedure(ImmutableMap.of("entity", entity)))
					super.func_230430_a_(ms, gx, gy, ticks);
			}
		});
		this.func_230480_a_(new Button(this.field_147003_i + 116, this.field_147009_r +178, 35, 20, new StringTextComponent(">>"), e -> {
			if (ShowCloseProcedure.executeProcedure(ImmutableMap.of("entity", entity))) {
				CreracesMod.PACKET_HANDLER.sendToServer(new OrcSelectorGUIGui.ButtonPressedMessage(5, x, y, z));
				OrcSelectorGUIGui.handleButtonAction(entity, 5, x, y, z);
			}
		}) {
			@Override
			public void func_230430_a_(MatrixStack ms, int gx, int gy, float ticks) {
				if (ShowCloseProcedure.executeProcedure(ImmutableMap.of("entity", entity)))
					super.func_230430_a_(ms, gx, gy, ticks);
			}
		});
	}
}
