// Stand-in for Minecraft 1.16.5 (stubs/, not the game's code): an advancement and the names of its criteria.
package net.minecraft.advancements;

import java.util.Collection;

import net.minecraft.util.ResourceLocation;

public class Advancement {
	private final ResourceLocation id;
	final Collection<String> criteria;

	public Advancement(ResourceLocation id, Collection<String> criteria) {
		this.id = id;
		this.criteria = criteria;
	}

	public ResourceLocation func_192067_g() {
		return id;
	}
}
