// Stand-in for Minecraft 1.16.5 (stubs/, not the game's code): the client's keyboard.
package net.minecraft.client;

public class KeyboardListener {
	public boolean repeatEvents;

	public void func_197967_a(boolean repeatEvents) {
		this.repeatEvents = repeatEvents;
	}
}
