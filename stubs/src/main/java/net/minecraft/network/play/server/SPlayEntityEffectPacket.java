// Stand-in for Minecraft 1.16.5 (stubs/, not the game's code): a packet; only its kind is recorded.
package net.minecraft.network.play.server;

import net.minecraft.network.IPacket;
import net.minecraft.potion.EffectInstance;

public class SPlayEntityEffectPacket implements IPacket {
	public SPlayEntityEffectPacket(int entityId, EffectInstance effect) {
	}
}
