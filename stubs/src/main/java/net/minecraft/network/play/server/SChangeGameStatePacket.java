// Stand-in for Minecraft 1.16.5 (stubs/, not the game's code): a packet; only its kind is recorded.
package net.minecraft.network.play.server;

import net.minecraft.network.IPacket;

public class SChangeGameStatePacket implements IPacket {
	public static final State field_241768_e_ = new State();

	public SChangeGameStatePacket(State state, float value) {
	}

	public static class State {
	}
}
