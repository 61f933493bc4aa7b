// Stand-in for Minecraft: an effect that runs for a number of ticks.
package net.minecraft.world.effect;

import net.minecraft.world.entity.LivingEntity;

public class MobEffectInstance {
    private final MobEffect effect;
    private int duration;

    public MobEffectInstance(MobEffect effect, int duration) {
        this.effect = effect;
        this.duration = duration;
    }
    public MobEffectInstance(MobEffectInstance other) { this(other.effect, other.duration); }
    public MobEffect m_19544_() { return effect; }
    public int m_19557_() { return duration; }
    /** Counts one tick down; false once it has run out. */
    public boolean m_19552_(LivingEntity entity, Runnable onChange) { return --duration > 0; }
}
