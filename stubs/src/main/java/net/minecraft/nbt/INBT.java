// Stand-in for Minecraft 1.16.5 (stubs/, not the game's code): a tag of saved data.
package net.minecraft.nbt;

public interface INBT {
}
