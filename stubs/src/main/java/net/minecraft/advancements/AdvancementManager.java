// Stand-in for Minecraft 1.16.5 (stubs/, not the game's code): reads data/<namespace>/advancements/<path>.json from the class path.
package net.minecraft.advancements;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;

public class AdvancementManager {
	private final Map<ResourceLocation, Advancement> loaded = new HashMap<>();

	public Advancement func_192778_a(ResourceLocation id) {
		// The file is parsed lazily on the first lookup, whereas the game loads every advancement
		// when data packs reload.
		return loaded.computeIfAbsent(id, key -> {
			InputStream in = AdvancementManager.class.getClassLoader()
					.getResourceAsStream("data/" + id.func_110624_b() + "/advancements/" + id.func_110623_a() + ".json");
			if (in == null)
				return null;
			JsonObject json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
			return new Advancement(id, json.getAsJsonObject("criteria").keySet());
		});
	}
}
