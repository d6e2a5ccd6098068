// Stand-in for Minecraft 1.16.5 (stubs/, not the game's code): what a particle is spawned from.
package net.minecraft.particles;

public interface IParticleData {
}
