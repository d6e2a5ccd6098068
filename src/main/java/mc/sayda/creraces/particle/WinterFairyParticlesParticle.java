package mc.sayda.creraces.particle;

import net.minecraft.particles.BasicParticleType;

/**
 * The particle a Winter Fairy gives off every tick.
 */
public class WinterFairyParticlesParticle {
	/**
	 * False, so particle settings can hide it.
	 */
	public static final BasicParticleType particle = new BasicParticleType(false);
}
