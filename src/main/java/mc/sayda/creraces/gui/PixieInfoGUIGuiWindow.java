/*
 * Shows a client-side information screen for the pixie race: three tablet textures side by side
 * with a heading, name and description in each column, plus one Back button. The constructor
 * copies the world, position and player from the container. The Back press is sent to the server
 * and handled locally under id 0. The key handling and the on/off flag toggled on open and close
 * work as in the other selector screens.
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

@OnlyIn(Dist.CLIENT)
public class PixieInfoGUIGuiWindow extends ContainerScreen<PixieInfoGUIGui.GuiContainerMod> {
	private World world;
	/**
	 * Only used to build the ButtonPressedMessage and the local handleButtonAction call, so both
	 * sides receive the container's position.
	 */
	private int x, y, z;
	private PlayerEntity entity;
	/**
	 * Holds the same map object as PixieInfoGUIGui.guistate, because only the static reference is
	 * assigned.
	 */
	private static final HashMap guistate = PixieInfoGUIGui.guistate;
	public PixieInfoGUIGuiWindow(PixieInfoGUIGui.GuiContainerMod container, PlayerInventory inventory, ITextComponent text) {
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
		// Later calls paint over earlier ones, so this order fixes the layering.
		this.func_230446_a_(ms);
		super.func_230430_a_(ms, mouseX, mouseY, partialTicks);
		func_230459_a_(ms, mouseX, mouseY);
	}
	@Override
	protected void func_230450_a_(MatrixStack ms, float partialTicks, int gx, int gy) {
		// Blending is enabled for the texture draws and disabled again at the end so it doesn't
		// affect other drawing.
		RenderSystem.color4f(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// The same texture is bound before each of the three draws, at x offsets +132, +6 and -119
		// from field_147003_i, all at field_147009_r - 29. Keep each bind directly above its draw.
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("creraces:textures/stone_tablet.png"));
		this.func_238463_a_(ms, this.field_147003_i + 132, this.field_147009_r - 29, 0, 0, 151, 200, 151, 200);
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("creraces:textures/stone_tablet.png"));
		this.func_238463_a_(ms, this.field_147003_i +6, this.field_147009_r - 29, 0, 0, 151, 200, 151, 200);
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("creraces:textures/stone_tablet.png"));
		this.func_238463_a_(ms, this.field_147003_i - 119, this.field_147009_r - 29, 0, 0, 151, 200, 151, 200);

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
		// The text uses three columns at x ≈ -110, 33 and 159. Headings sit at y = -20, names at
		// -11, and the bodies start at -2 and step down 9 per line. Call order is mixed, so the
		// coordinates alone set the layout. For example, " with only 3 Hearts but" (y 34) comes
		// after the y 25 line in its column, even though it is drawn later in the code.
		this.field_230712_o_.func_238421_b_(ms, "Passive", -65, -20, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "Primary Ability", 54, -20, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "Secondary Ability", 176, -20, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "Passive:", -110, -2, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " Can fly but has a base", -110, 7, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " reach of 3 blocks and", -110, 16, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " is tiny at 0.2 size", -110, 25, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "Active: ", 33, -2, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " Gains regeneration", 33, 7, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " and absorption for", 33, 16, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " a few seconds", 33, 25, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " The Pixie dashes", 159, 7, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " with only 3 Hearts but", -110, 34, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "Cooldown:", 33, 43, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " 140 ticks", 33, 52, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "Glittergaze", 62, -11, -3407872);
		this.field_230712_o_.func_238421_b_(ms, "Pix", -56, -11, -16751104);
		this.field_230712_o_.func_238421_b_(ms, "Poof", 204, -11, -16750951);
		this.field_230712_o_.func_238421_b_(ms, " forward a few", 159, 16, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " blocks while turning", 159, 25, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " invisible for 1 second", 159, 34, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "Coodown:", 159, 52, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " 240 ticks", 159, 61, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "(- 75%)", 87, 52, -11579212);
		this.field_230712_o_.func_238421_b_(ms, " if the Pixie gets in ", -110, 43, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " contact with either ", -110, 52, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " rain or water their", -110, 61, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " wings will sag and stop ", -110, 70, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " working until they are ", -110, 79, -16777216);
		this.field_230712_o_.func_238421_b_(ms, " dried using paper", -110, 88, -16777216);
		this.field_230712_o_.func_238421_b_(ms, "Active:", 159, -2, -16777216);
	}

	@Override
	public void func_231164_f_() {
		super.func_231164_f_();
		// Reverses the true set when the buttons are created, leaving the flag false after the
		// screen closes.
		Minecraft.func_71410_x().field_195559_v.func_197967_a(false);
	}

	@Override
	public void func_231158_b_(Minecraft minecraft, int width, int height) {
		super.func_231158_b_(minecraft, width, height);
		// Set each time this method runs, and reset to false by func_231164_f_.
		minecraft.field_195559_v.func_197967_a(true);
		// The only button has no condition: each click sends id 0 to the server and runs the same
		// id through the local handleButtonAction.
		this.func_230480_a_(new Button(this.field_147003_i -119, this.field_147009_r +178, 55, 20, new StringTextComponent("< Back"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new PixieInfoGUIGui.ButtonPressedMessage(0, x, y, z));
			PixieInfoGUIGui.handleButtonAction(entity, 0, x, y, z);
		}));
	}
}
