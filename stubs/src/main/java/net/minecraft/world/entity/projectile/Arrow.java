// Stand-in for Minecraft: an arrow that carries effects to what it hits.
package net.minecraft.world.entity.projectile;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class Arrow extends AbstractArrow {
    private final Set<MobEffectInstance> f_36852_ = new HashSet<>();

    public Arrow(Level level, LivingEntity shooter) { super(EntityType.f_20548_, shooter, level); }
    public void m_36870_(MobEffectInstance effect) { f_36852_.add(effect); }
    /** The arrow struck the target: it gets the arrow's effects. */
    public void m_7761_(LivingEntity target) {
        for (MobEffectInstance e : f_36852_) target.m_7292_(new MobEffectInstance(e));
    }
}
