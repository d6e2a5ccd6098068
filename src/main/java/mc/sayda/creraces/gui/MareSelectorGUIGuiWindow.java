/*
 * Builds a client-side info screen for one race. It draws a tablet, a title image and a splash
 * image, writes a block of description text, and adds six buttons whose presses send a
 * ButtonPressedMessage with the button's id and the stored x, y, z to the server, then call
 * MareSelectorGUIGui.handleButtonAction locally. Five of the buttons are tied to a procedure
 * (ShowFarProcedure, ShowCloseProcedure or AllowSelectProcedure) that is run with the player under
 * the key "entity". While that procedure returns false, the button is neither drawn nor acts on a
 * press.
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
public class MareSelectorGUIGuiWindow extends ContainerScreen<MareSelectorGUIGui.GuiContainerMod> {
	private final static HashMap guistate = MareSelectorGUIGui.guistate;
	private final World world;
	private final int x, y, z;
	private final PlayerEntity entity;

	public MareSelectorGUIGuiWindow(MareSelectorGUIGui.GuiContainerMod container, PlayerInventory inventory, ITextComponent text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// These assignments run after super(...), so 176 and 166 replace the superclass values.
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
		// Images are drawn in call order, so later ones lie over earlier ones. Blending is enabled
		// only around these draws.
		RenderSystem.color4f(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("creraces:textures/stone_tablet.png"));
		this.func_238463_a_(ms, this.field_147003_i + -119, this.field_147009_r + -29, 0, 0, 151, 200, 151, 200);
		// The title image, 122 wide at -107, covers -107 to 15, which lies inside the tablet's
		// span of -119 to 32. Drawing it after the tablet places it on top.
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("creraces:textures/mare_text.png"));
		this.func_238463_a_(ms, this.field_147003_i + -107, this.field_147009_r + -30, 0, 0, 122, 60, 122, 60);
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("creraces:textures/mare_splash.png"));
		this.func_238463_a_(ms, this.field_147003_i + 24, this.field_147009_r + -20, 0, 0, 141, 199, 141, 199);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean func_231046_a_(int key, int b, int c) {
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
		// Reading order comes from the y values, not the call order. The lines sit 9 pixels apart
		// from 25 to 79 ("nightmares that happened" is drawn last in code but lands third, at 43),
		// y 88 is skipped to leave a gap, and the second paragraph runs from 97 to 124.
		this.field_230712_o_.func_238421_b_(ms, "The Mare are the very ", -110, 25, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "Info", 6, 133, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "Code: 7711", -110, 151, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "culmination of people's", -110, 34, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "that comes to life.", -110, 79, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "to become powerful enough", -110, 52, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "to manifestin the physical", -110, 61, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "realm, litteral nightmares", -110, 70, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "The Mare cannot survive", -110, 97, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "on it's own for long and", -110, 106, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "thus requires a host to", -110, 115, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "leech off.", -110, 124, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "nightmares that happened", -110, 43, -16777216);
	}

	@Override
	public void func_231164_f_() {
		super.func_231164_f_();
		// This clears the flag that func_231158_b_ sets to true. The two calls must stay paired.
		Minecraft.func_71410_x().field_195559_v.func_197967_a(false);
	}

	@Override
	public void func_231158_b_(Minecraft minecraft, int width, int height) {
		super.func_231158_b_(minecraft, width, height);
		minecraft.field_195559_v.func_197967_a(true);
		// The press lambda checks the procedure again because the render override below only skips
		// drawing. Without this check, a hidden button would still send id 0 when clicked where it
		// sits.
		this.func_230480_a_(new Button(this.field_147003_i + -119, this.field_147009_r + 178, 30, 20, new StringTextComponent("<<"), e -> {
			if (ShowFarProcedure.executeProcedure(ImmutableMap.of("entity", entity))) {
				CreracesMod.PACKET_HANDLER.sendToServer(new MareSelectorGUIGui.ButtonPressedMessage(0, x, y, z));
				MareSelectorGUIGui.handleButtonAction(entity, 0, x, y, z);
			}
		}) {
			// The procedure is evaluated on every draw with a fresh map, so the button appears or
			// disappears as soon as its result changes, without rebuilding the screen.
			@Override
			public void func_230430_a_(MatrixStack ms, int gx, int gy, float ticks) {
				if (ShowFarProcedure.executeProcedure(ImmutableMap.of("entity", entity))) {
					super.func_230430_a_(ms, gx, gy, ticks);
				}
			}
		});
		// ShowFarProcedure gates the same way as id 0. This pair sits at the far ends of the
		// bottom row: id 0 covers -119 to -89 and this one covers 267 to 297.
		this.func_230480_a_(new Button(this.field_147003_i + 267, this.field_147009_r + 178, 30, 20, new StringTextComponent(">>"), e -> {
			if (ShowFarProcedure.executeProcedure(ImmutableMap.of("entity", entity))) {
				CreracesMod.PACKET_HANDLER.sendToServer(new MareSelectorGUIGui.ButtonPressedMessage(1, x, y, z));
				MareSelectorGUIGui.handleButtonAction(entity, 1, x, y, z);
			}
		}) {
			@Override
			public void func_230430_a_(MatrixStack ms, int gx, int gy, float ticks) {
				if (ShowFarProcedure.executeProcedure(ImmutableMap.of("entity", entity))) {
					super.func_230430_a_(ms, gx, gy, ticks);
				}
			}
		});
		// Select, at 60 to 115, is flanked by the close arrows: id 4 ends at 59 and id 5 starts at
		// 116, so the three touch with no gap. Its draw and its press both depend on
		// AllowSelectProcedure.
		this.func_230480_a_(new Button(this.field_147003_i + 60, this.field_147009_r + 178, 55, 20, new StringTextComponent("Select"), e -> {
			if (AllowSelectProcedure.executeProcedure(ImmutableMap.of("entity", entity))) {
				CreracesMod.PACKET_HANDLER.sendToServer(new MareSelectorGUIGui.ButtonPressedMessage(2, x, y, z));
				MareSelectorGUIGui.handleButtonAction(entity, 2, x, y, z);
			}
		}) {
			@Override
			public void func_230430_a_(MatrixStack ms, int gx, int gy, float ticks) {
				if (AllowSelectProcedure.executeProcedure(ImmutableMap.of("entity", entity))) {
					super.func_230430_a_(ms, gx, gy, ticks);
				}
			}
		});
		// This is the only button with no procedure check. It is always drawn, and every press
		// sends id 3.
		this.func_230480_a_(new Button(this.field_147003_i + 6, this.field_147009_r + 142, 18, 20, new StringTextComponent(">"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new MareSelectorGUIGui.ButtonPressedMessage(3, x, y, z));
			MareSelectorGUIGui.handleButtonAction(entity, 3, x, y, z);
		}));
		// Ids 4 and 5 share ShowCloseProcedure, so they are shown or hidden together,
		// independently of the far pair.
		this.func_230480_a_(new Button(this.field_147003_i + 24, this.field_147009_r + 178, 35, 20, new StringTextComponent("<<"), e -> {
			if (ShowCloseProcedure.executeProcedure(ImmutableMap.of("entity", entity))) {
				CreracesMod.PACKET_HANDLER.sendToServer(new MareSelectorGUIGui.ButtonPressedMessage(4, x, y, z));
				MareSelectorGUIGui.handleButtonAction(entity, 4, x, y, z);
			}
		}) {
			@Override
			public void func_230430_a_(MatrixStack ms, int gx, int gy, float ticks) {
				if (ShowCloseProcedure.executeProcedure(ImmutableMap.of("entity", entity))) {
					super.func_230430_a_(ms, gx, gy, ticks);
				}
			}
		});
		this.func_230480_a_(new Button(this.field_147003_i + 116, this.field_147009_r + 178, 35, 20, new StringTextComponent(">>"), e -> {
			if (ShowCloseProcedure.executeProcedure(ImmutableMap.of("entity", entity))) {
				CreracesMod.PACKET_HANDLER.sendToServer(new MareSelectorGUIGui.ButtonPressedMessage(5, x, y, z));
				MareSelectorGUIGui.handleButtonAction(entity, 5, x, y, z);
			}
		}) {
			@Override
			public void func_230430_a_(MatrixStack ms, int gx, int gy, float ticks) {
				if (ShowCloseProcedure.executeProcedure(ImmutableMap.of("entity", entity))) {
					super.func_230430_a_(ms, gx, gy, ticks);
				}
			}
		});
	}
}
