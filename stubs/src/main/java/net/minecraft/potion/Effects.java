// Stand-in for Minecraft 1.16.5 (stubs/, not the game's code): the effects the project gives.
package net.minecraft.potion;

public class Effects {
	public static final Effect field_76428_l = new Effect("regeneration");
	public static final Effect field_76437_t = new Effect("weakness");
	public static final Effect field_76438_s = new Effect("hunger");
}
