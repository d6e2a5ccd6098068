// Stand-in for Minecraft 1.16.5 (stubs/, not the game's code): a player's advancement progress.
package net.minecraft.advancements;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.minecraft.util.ResourceLocation;

public class PlayerAdvancements {
	private final Map<Advancement, AdvancementProgress> progress = new LinkedHashMap<>();

	public AdvancementProgress func_192747_a(Advancement advancement) {
		return progress.computeIfAbsent(advancement, a -> new AdvancementProgress(a.criteria));
	}

	public boolean func_192750_a(Advancement advancement, String criterion) {
		// Grants no rewards, unlike the game.
		return func_192747_a(advancement).grant(criterion);
	}

	/** The ids of the advancements done. */
	public List<ResourceLocation> done() {
		return progress.entrySet().stream().filter(e -> e.getValue().func_192105_a()).map(e -> e.getKey().func_192067_g()).collect(Collectors.toList());
	}
}
