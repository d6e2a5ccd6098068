/*
 * Client screen for choosing the Fairy race: it draws three textures and a block of description
 * text, then adds eleven buttons. The position x, y, z and the player are copied from the
 * container at construction, and every button press carries them. Each press sends a
 * ButtonPressedMessage with that button's id to the server and then calls
 * FairySelectorGUIGui.handleButtonAction with the same id on the client. Five buttons are drawn
 * and respond only while ShowFarProcedure, ShowCloseProcedure or AllowSelectProcedure returns true
 * for the player. The six single-letter buttons always respond.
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
 * Marked for the client distribution only; the server learns of each press only through the packet
 * sent by the button handlers.
 */
@OnlyIn(Dist.CLIENT)
public class FairySelectorGUIGuiWindow extends ContainerScreen<FairySelectorGUIGui.GuiContainerMod> {
	private World world;
	private int x, y, z;
	private PlayerEntity entity;
	/**
	 * Holds the same map object as FairySelectorGUIGui.guistate, bound once when this class loads.
	 */
	private static final HashMap guistate = FairySelectorGUIGui.guistate;
	/**
	 * Copies the position and player out of the container so the button handlers can capture them;
	 * field_146999_f and field_147000_g are set to 176 and 166 here.
	 */
	public FairySelectorGUIGuiWindow(FairySelectorGUIGui.GuiContainerMod container, PlayerInventory inventory, ITextComponent text) {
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
	 * Wraps the inherited method: func_230446_a_ runs first and func_230459_a_ last, on the same
	 * MatrixStack and mouse position.
	 */
	@Override
	public void func_230430_a_(MatrixStack ms, int mouseX, int mouseY, float partialTicks) {
		this.func_230446_a_(ms);
		super.func_230430_a_(ms, mouseX, mouseY, partialTicks);
		this.func_230459_a_(ms, mouseX, mouseY);
	}
	@Override
	protected void func_230450_a_(MatrixStack ms, float partialTicks, int gx, int gy) {
		// Resets the RenderSystem colour to opaque white and enables default blending before the
		// textures are drawn; blending is disabled again at the end so it does not carry over into
		// later drawing.
		RenderSystem.color4f(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// The three textures are bound and drawn in turn at negative offsets from field_147003_i
		// and field_147009_r, so they reach left of and above that point; later ones lie over
		// earlier ones where they meet.
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("creraces:textures/stone_tablet.png"));
		this.func_238463_a_(ms, this.field_147003_i + -119, this.field_147009_r + -29, 0, 0, 151, 200, 151, 200);
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("creraces:textures/fairy_splash.png"));
		this.func_238463_a_(ms, this.field_147003_i + -11, this.field_147009_r + -29, 0, 0, 200, 200, 200, 200);
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("creraces:textures/fairy_text.png"));
		this.func_238463_a_(ms, this.field_147003_i + -106, this.field_147009_r + -29, 0, 0, 126, 63, 126, 63);
		RenderSystem.disableBlend();
	}
	/**
	 * Returning true for key 256 keeps it from the inherited handler; every other key goes to the
	 * superclass.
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
	@Override
	protected void func_230451_b_(MatrixStack ms, int mouseX, int mouseY) {
		// Lines are placed by their y value, not by call order: they step down by 9 from y 25, and
		// "a few decades ago." is drawn late but sits at y 52 under the line at 43. y 61 is left
		// empty, which splits the text into 25–52 and 70–124, so an added line means shifting the
		// y of every line below it.
		this.field_230712_o_.func_238421_b_(ms, "The Fairies are an", -110, 25, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "Info", -11, 133, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "pretty recent race which ", -110, 34, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "only started appearing ", -110, 43, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "There are many kinds of", -110, 70, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "Fairies who has adapted", -110, 79, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "themselves to different", -110, 88, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "environments like the", -110, 97, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "very race white Fairies ", -110, 106, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "which can only be found", -110, 115, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "a few decades ago.", -110, 52, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "in cold regions.", -110, 124, -16777216);		
	}
	/**
	 * Reverses the func_197967_a(true) call made in func_231158_b_, passing false after the
	 * inherited method has run.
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
		// The far "<<" (id 0) at x -119 and ">>" (id 1) at x 267 are drawn only while
		// ShowFarProcedure is true, and the press handler repeats that test, so a press where the
		// button is not drawn does nothing.
		this.func_230480_a_(new Button(this.field_147003_i + -119, this.field_147009_r + 178, 30, 20, new StringTextComponent("<<"), e -> 
		{
			// ImmutableMap.of rejects null values, so a null entity throws here before the
			// procedure runs. The server message and the local handleButtonAction call carry the
			// same id, so both sides act on the same button.
			if (ShowFarProcedure.executeProcedure(ImmutableMap.of("entity", entity))) {
				CreracesMod.PACKET_HANDLER.sendToServer(new FairySelectorGUIGui.ButtonPressedMessage(0, x, y, z));
				FairySelectorGUIGui.handleButtonAction(entity, 0, x, y, z);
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
				CreracesMod.PACKET_HANDLER.sendToServer(new FairySelectorGUIGui.ButtonPressedMessage(1, x, y, z));
				FairySelectorGUIGui.handleButtonAction(entity, 1, x, y, z);
			}
		}) {
			@Override
			public void func_230430_a_(MatrixStack ms, int gx, int gy, float ticks) {
				if (ShowFarProcedure.executeProcedure(ImmutableMap.of("entity", entity)))
					super.func_230430_a_(ms, gx, gy, ticks);
			}
		});
		// Select spans x 60 to 115; the close "<<" covers 24 to 59 and ">>" 116 to 151, so the
		// three form an unbroken row at y offset 178.
		this.func_230480_a_(new Button(this.field_147003_i + 60, this.field_147009_r + 178, 55, 20, new StringTextComponent("Select"), e -> 
		{
			if (AllowSelectProcedure.executeProcedure(ImmutableMap.of("entity", entity))) {
				CreracesMod.PACKET_HANDLER.sendToServer(new FairySelectorGUIGui.ButtonPressedMessage(2, x, y, z));
				FairySelectorGUIGui.handleButtonAction(entity, 2, x, y, z);
			}
		}) {
			@Override
			public void func_230430_a_(MatrixStack ms, int gx, int gy, float ticks) {
				if (AllowSelectProcedure.executeProcedure(ImmutableMap.of("entity", entity)))
					super.func_230430_a_(ms, gx, gy, ticks);
			}
		});
		// Six 9-wide letter buttons sit edge to edge on row 142, from x -29 to 25. Their ids do
		// not follow left-to-right order: D is 7, N is 8, the two S are 3 and 4, A is 5 and W is
		// 6.
		this.func_230480_a_(new Button(this.field_147003_i + -11, this.field_147009_r + 142, 9, 20, new StringTextComponent("S"), e -> 
		{
			CreracesMod.PACKET_HANDLER.sendToServer(new FairySelectorGUIGui.ButtonPressedMessage(3, x, y, z));
			FairySelectorGUIGui.handleButtonAction(entity, 3, x, y, z);
		}));
		this.func_230480_a_(new Button(this.field_147003_i + -2, this.field_147009_r + 142, 9, 20, new StringTextComponent("S"), e -> 
		{
			CreracesMod.PACKET_HANDLER.sendToServer(new FairySelectorGUIGui.ButtonPressedMessage(4, x, y, z));
			FairySelectorGUIGui.handleButtonAction(entity, 4, x, y, z);
		}));
		this.func_230480_a_(new Button(this.field_147003_i + 7, this.field_147009_r + 142, 9, 20, new StringTextComponent("A"), e -> 
		{
			CreracesMod.PACKET_HANDLER.sendToServer(new FairySelectorGUIGui.ButtonPressedMessage(5, x, y, z));
			FairySelectorGUIGui.handleButtonAction(entity, 5, x, y, z);
		}));
		this.func_230480_a_(new Button(this.field_147003_i + 16, this.field_147009_r + 142, 9, 20, new StringTextComponent("W"), e -> 
		{
			CreracesMod.PACKET_HANDLER.sendToServer(new FairySelectorGUIGui.ButtonPressedMessage(6, x, y, z));
			FairySelectorGUIGui.handleButtonAction(entity, 6, x, y, z);
		}));
		this.func_230480_a_(new Button(this.field_147003_i + -29, this.field_147009_r + 142, 9, 20, new StringTextComponent("D"), e -> 
		{
			CreracesMod.PACKET_HANDLER.sendToServer(new FairySelectorGUIGui.ButtonPressedMessage(7, x, y, z));
			FairySelectorGUIGui.handleButtonAction(entity, 7, x, y, z);
		}));
		this.func_230480_a_(new Button(this.field_147003_i + -20, this.field_147009_r + 142, 9, 20, new StringTextComponent("N"), e -> 
		{
			CreracesMod.PACKET_HANDLER.sendToServer(new FairySelectorGUIGui.ButtonPressedMessage(8, x, y, z));
			FairySelectorGUIGui.handleButtonAction(entity, 8, x, y, z);
		}));
		// Ids 9 and 10 are the close pair, gated by ShowCloseProcedure; they share row 178 with
		// the far pair but lie between its x -119 and 267.
		this.func_230480_a_(new Button(this.field_147003_i + 24, this.field_147009_r + 178, 35, 20, new StringTextComponent("<<"), e -> 
		{
			if (ShowCloseProcedure.executeProcedure(ImmutableMap.of("entity", entity))) {
				CreracesMod.PACKET_HANDLER.sendToServer(new FairySelectorGUIGui.ButtonPressedMessage(9, x, y, z));
				FairySelectorGUIGui.handleButtonAction(entity, 9, x, y, z);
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
				CreracesMod.PACKET_HANDLER.sendToServer(new FairySelectorGUIGui.ButtonPressedMessage(10, x, y, z));
				FairySelectorGUIGui.handleButtonAction(entity, 10, x, y, z);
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
