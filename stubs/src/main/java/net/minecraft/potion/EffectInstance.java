// Stand-in for Minecraft 1.16.5 (stubs/, not the game's code): an effect on an entity.
package net.minecraft.potion;

public class EffectInstance {
	private final Effect potion;
	private final int amplifier;
	private int duration;

	public EffectInstance(Effect potion, int duration, int amplifier, boolean ambient, boolean showParticles) {
		// Ambient and particle flags are dropped.
		this.potion = potion;
		this.duration = duration;
		this.amplifier = amplifier;
	}

	public Effect func_188419_a() {
		return potion;
	}

	/** Counts down one tick; false once the effect is over. */
	public boolean tick() {
		return --duration > 0;
	}

	@Override
	public String toString() {
		return potion + " " + amplifier + " for " + duration + " ticks";
	}
}
