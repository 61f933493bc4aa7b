// Stand-in for Minecraft: the particle kinds the mod spawns.
package net.minecraft.core.particles;

public final class ParticleTypes {
    public static final SimpleParticleType f_123760_ = new SimpleParticleType("portal");
    public static final SimpleParticleType f_123789_ = new SimpleParticleType("end_rod");
    public static final SimpleParticleType f_123810_ = new SimpleParticleType("reverse_portal");
}
