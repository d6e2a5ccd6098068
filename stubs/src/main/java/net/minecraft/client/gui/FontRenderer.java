// Stand-in for Minecraft 1.16.5 (stubs/, not the game's code): draws text as a line of the frame.
package net.minecraft.client.gui;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.Minecraft;

public class FontRenderer {
	public int func_238421_b_(MatrixStack ms, String text, float x, float y, int colour) {
		Minecraft.func_71410_x().frame.add("text \"" + text + "\" at " + (int) (x + RenderSystem.translateX) + "," + (int) (y + RenderSystem.translateY)
				+ " colour " + Integer.toHexString(colour));
		// Every character is 6 wide here; the game uses real glyph widths.
		return (int) x + 6 * text.length();
	}
}
