// Stand-in for Minecraft 1.16.5 (stubs/, not the game's code): render state; only the translation is kept.
package com.mojang.blaze3d.systems;

public class RenderSystem {
	public static float translateX, translateY;

	public static void color4f(float red, float green, float blue, float alpha) {
	}

	public static void enableBlend() {
	}

	public static void defaultBlendFunc() {
	}

	public static void disableBlend() {
	}

	public static void pushMatrix() {
	}

	public static void translatef(float x, float y, float z) {
		translateX += x;
		translateY += y;
	}

	public static void popMatrix() {
		// Resets to zero; the game restores the matrix that was pushed.
		translateX = 0;
		translateY = 0;
	}
}
