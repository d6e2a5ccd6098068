// Stand-in for Minecraft 1.16.5 (stubs/, not the game's code): the key of a registry entry, such as a dimension.
package net.minecraft.util;

public class RegistryKey<T> {
	private final ResourceLocation location;

	public RegistryKey(ResourceLocation location) {
		this.location = location;
	}

	@Override
	public String toString() {
		// Only the location; the game's form also names the registry.
		return location.toString();
	}
}
