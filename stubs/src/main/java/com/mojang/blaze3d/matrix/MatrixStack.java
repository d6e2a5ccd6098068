// Stand-in for Minecraft 1.16.5 (stubs/, not the game's code): the matrix stack that draw calls take.
package com.mojang.blaze3d.matrix;

/**
 * Empty here; the game's class holds a stack of transforms.
 */
public class MatrixStack {
}
