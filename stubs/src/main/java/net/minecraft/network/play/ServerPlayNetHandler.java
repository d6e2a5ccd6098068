// Stand-in for Minecraft 1.16.5 (stubs/, not the game's code): a player's connection; it records what is sent.
package net.minecraft.network.play;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.IPacket;

public class ServerPlayNetHandler {
	public final List<String> sent = new ArrayList<>();

	public void func_147359_a(IPacket packet) {
		sent.add(packet.getClass().getSimpleName());
	}
}
