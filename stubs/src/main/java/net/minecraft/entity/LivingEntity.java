// Stand-in for Minecraft 1.16.5 (stubs/, not the game's code): an entity with effects.
package net.minecraft.entity;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.world.World;

public abstract class LivingEntity extends Entity {
	private final Map<Effect, EffectInstance> effects = new LinkedHashMap<>();

	protected LivingEntity(World world) {
		super(world);
	}

	public boolean func_195061_cb() {
		boolean had = !effects.isEmpty();
		effects.clear();
		return had;
	}

	public boolean func_195064_c(EffectInstance effect) {
		// Replaces any same effect; the game merges them.
		effects.put(effect.func_188419_a(), effect);
		return true;
	}

	/** A tick of the entity: each effect runs down, and goes when its time is up. */
	public void func_70071_h_() {
		effects.values().removeIf(effect -> !effect.tick());
	}

	public Collection<EffectInstance> func_70651_bq() {
		return effects.values();
	}
}
