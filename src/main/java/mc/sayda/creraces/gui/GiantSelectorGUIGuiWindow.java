/*
 * Client screen for choosing the Giant race: it draws stacked textures, seven lines of description
 * plus an "Info" label, and six buttons. The container supplies the position and player at
 * construction. Each press sends a GiantSelectorGUIGui.ButtonPressedMessage with the button's id
 * to the server and then calls GiantSelectorGUIGui.handleButtonAction with that id on the client.
 * Five buttons are drawn and respond only while ShowFarProcedure, ShowCloseProcedure or
 * AllowSelectProcedure holds for the player; the ">" button with id 3 always responds.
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

/**
 * Marked for the client distribution only; presses reach the server only as packets.
 */
@OnlyIn(Dist.CLIENT)
public class GiantSelectorGUIGuiWindow extends ContainerScreen<GiantSelectorGUIGui.GuiContainerMod> {
	private World world;
	private int x, y, z;
	private PlayerEntity entity;
	/**
	 * The same map object as GiantSelectorGUIGui.guistate, bound once at class load.
	 */
	private static final HashMap guistate = GiantSelectorGUIGui.guistate;
	/**
	 * Copies position and player from the container for the button handlers to capture;
	 * field_146999_f and field_147000_g are fixed at 176 and 166.
	 */
	public GiantSelectorGUIGuiWindow(GiantSelectorGUIGui.GuiContainerMod container, PlayerInventory inventory, ITextComponent text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		this.field_146999_f = 176;
		this.field_147000_g = 166;
	}
	/**
	 * func_230446_a_ runs before the inherited method and func_230459_a_ after it, keeping that
	 * order.
	 */
	@Override
	public void func_230430_a_(MatrixStack ms, int mouseX, int mouseY, float partialTicks) {
		this.func_230446_a_(ms);
		super.func_230430_a_(ms, mouseX, mouseY, partialTicks);
		this.func_230459_a_(ms, mouseX, mouseY);
	}
	@Override
	protected void func_230450_a_(MatrixStack ms, float partialTicks, int gx, int gy) {
		// Opaque white colour and default blending apply to every texture below, and blending is
		// disabled at the end so it does not leak into later drawing.
		RenderSystem.color4f(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// Textures are drawn in this order, so later ones cover earlier ones where they meet;
		// giant_splash comes last and starts highest, at y offset -40, 11 above the tablet's -29.
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("creraces:textures/stone_tablet.png"));
		this.func_238463_a_(ms, this.field_147003_i + -119, this.field_147009_r + -29, 0, 0, 151, 200, 151, 200);
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("creraces:textures/dyrad_tablet.png"));
		this.func_238463_a_(ms, this.field_147003_i + -119, this.field_147009_r + -29, 0, 0, 0, 0, 0, 0);
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("creraces:textures/giant_text.png"));
		this.func_238463_a_(ms, this.field_147003_i + -111, this.field_147009_r + -23, 0, 0, 135, 47, 135, 47);
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("creraces:textures/giant_splash.png"));
		this.func_238463_a_(ms, this.field_147003_i + -15, this.field_147009_r + -40, 0, 0, 180, 235, 180, 235);
		RenderSystem.disableBlend();
	}
	/**
	 * Returning true for key 256 stops it reaching the inherited handler; other keys fall through
	 * to the superclass.
	 */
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
	/**
	 * The description lines run in order at x -110, from y 25 down to 79 in steps of 9, so a
	 * further line would go at y 88. "Info" is drawn on its own at x 6, y 133.
	 */
	@Override
	protected void func_230451_b_(MatrixStack ms, int mouseX, int mouseY) {
		this.field_230712_o_.func_238421_b_(ms, "The Giants are an Ancient", -110, 25, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "Info", 6, 133, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "race originating from", -110, 34, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "J\u00f6tunheimr, they are", -110, 43, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "extremely resilient with", -110, 52, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "the power to knock up", -110, 61, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "everyone who is standing", -110, 70, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "a bit too close.", -110, 79, -16777216);
	}
	/**
	 * Undoes the func_197967_a(true) from func_231158_b_ once the inherited method has finished.
	 */
	@Override
	public void func_231164_f_() {
		super.func_231164_f_();
		Minecraft.func_71410_x().field_195559_v.func_197967_a(false);
	}
	@Override
	public void func_231158_b_(Minecraft minecraft, int width, int height) {
		super.func_231158_b_(minecraft, width, height);
		minecraft.field_195559_v.func_197967_a(true);
		// The far pair, ids 0 and 1 at x -119 and 267, is drawn only while ShowFarProcedure is
		// true, and the press handler checks it again, so an undrawn button ignores presses.
		this.func_230480_a_(new Button(this.field_147003_i + -119, this.field_147009_r + 178, 30, 20, new StringTextComponent("<<"), e -> 
		{
			// A null entity would make ImmutableMap.of throw. The packet and the local call share
			// id 0, so server and client handle the same button.
			if (ShowFarProcedure.executeProcedure(ImmutableMap.of("entity", entity))) {
				CreracesMod.PACKET_HANDLER.sendToServer(new GiantSelectorGUIGui.ButtonPressedMessage(0, x, y, z));
				GiantSelectorGUIGui.handleButtonAction(entity, 0, x, y, z);
			}
		}) {
			@Override
			public void func_230430_a_(MatrixStack ms, int gx, int gy, float ticks) {
				if (ShowFarProcedure.executeProcedure(ImmutableMap.of("entity", entity)))
					super.func_230430_a_(ms, gx, gy, ticks);
			}
		});
		this.func_230480_a_(new Button(this.field_147003_i + 267, this.field_147009_r + 178, 30, 20, new StringTextComponent(">>"), e -> 
		{
			if (ShowFarProcedure.executeProcedure(ImmutableMap.of("entity", entity))) {
				CreracesMod.PACKET_HANDLER.sendToServer(new GiantSelectorGUIGui.ButtonPressedMessage(1, x, y, z));
				GiantSelectorGUIGui.handleButtonAction(entity, 1, x, y, z);
			}
		}) {
			@Override
			public void func_230430_a_(MatrixStack ms, int gx, int gy, float ticks) {
				if (ShowFarProcedure.executeProcedure(ImmutableMap.of("entity", entity)))
					super.func_230430_a_(ms, gx, gy, ticks);
			}
		});
		// Select spans x 60 to 115, filling the gap between the close "<<" (24 to 59) and ">>"
		// (116 to 151) on row 178.
		this.func_230480_a_(new Button(this.field_147003_i + 60, this.field_147009_r + 178, 55, 20, new StringTextComponent("Select"), e -> 
		{
			if (AllowSelectProcedure.executeProcedure(ImmutableMap.of("entity", entity))) {
				CreracesMod.PACKET_HANDLER.sendToServer(new GiantSelectorGUIGui.ButtonPressedMessage(2, x, y, z));
				GiantSelectorGUIGui.handleButtonAction(entity, 2, x, y, z);
			}
		}) {
			@Override
			public void func_230430_a_(MatrixStack ms, int gx, int gy, float ticks) {
				if (AllowSelectProcedure.executeProcedure(ImmutableMap.of("entity", entity)))
					super.func_230430_a_(ms, gx, gy, ticks);
			}
		});
		// The only ungated button: 18 wide at x 6 on row 142, id 3, sending on every press.
		this.func_230480_a_(new Button(this.field_147003_i + 6, this.field_147009_r + 142, 18, 20, new StringTextComponent(">"), e -> 
		{
			CreracesMod.PACKET_HANDLER.sendToServer(new GiantSelectorGUIGui.ButtonPressedMessage(3, x, y, z));
			GiantSelectorGUIGui.handleButtonAction(entity, 3, x, y, z);
		}));
		// The close pair takes ids 4 and 5 in creation order and is drawn and active only while
		// ShowCloseProcedure is true.
		this.func_230480_a_(new Button(this.field_147003_i + 24, this.field_147009_r + 178, 35, 20, new StringTextComponent("<<"), e -> 
		{
			if (ShowCloseProcedure.executeProcedure(ImmutableMap.of("entity", entity))) {
				CreracesMod.PACKET_HANDLER.sendToServer(new GiantSelectorGUIGui.ButtonPressedMessage(4, x, y, z));
				GiantSelectorGUIGui.handleButtonAction(entity, 4, x, y, z);
			}
		}) {
			@Override
			public void func_230430_a_(MatrixStack ms, int gx, int gy, float ticks) {
				if (ShowCloseProcedure.executeProcedure(ImmutableMap.of("entity", entity)))
					super.func_230430_a_(ms, gx, gy, ticks);
			}
		});
		this.func_230480_a_(new Button(this.field_147003_i + 116, this.field_147009_r + 178, 35, 20, new StringTextComponent(">>"), e -> 
		{
			if (ShowCloseProcedure.executeProcedure(ImmutableMap.of("entity", entity))) {
				CreracesMod.PACKET_HANDLER.sendToServer(new GiantSelectorGUIGui.ButtonPressedMessage(5, x, y, z));
				GiantSelectorGUIGui.handleButtonAction(entity, 5, x, y, z);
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
