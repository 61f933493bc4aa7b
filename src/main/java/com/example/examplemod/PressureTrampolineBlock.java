/*
 * Block that reverses an entity's vertical speed, scaled by BOUNCE and capped at MAX_BOUNCE_SPEED.
 * Landing from above goes through bounce, and an inverted entity hitting the block from below goes
 * through tryBounceInverted. When m_20162_ is true on the entity, both paths give up the bounce:
 * the vanilla method runs instead, or tryBounceInverted returns false. Fall damage reaches the
 * parent in that case only.
 */
package com.example.examplemod;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.HalfTransparentBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

/** Trampolina odbijająca byty, również przy odwróconej grawitacji. */
public class PressureTrampolineBlock extends HalfTransparentBlock {

    private static final double BOUNCE = 1.6;
    private static final double MAX_BOUNCE_SPEED = 0.53;
    private static final double GRAVITY = 0.08;
    /**
     * tryBounceInverted ignores impact values below this, so short drops against the block
     * overhead do not bounce.
     */
    private static final double MIN_IMPACT = 0.6;

    public PressureTrampolineBlock(BlockBehaviour.Properties props) {
        super(props);
    }

    /** Obrażenia od upadku tylko wtedy, gdy byt tłumi odbicie (np. skradając się). */
    @Override
    public void m_142072_(Level level, BlockState state, BlockPos pos, Entity entity, float fallDistance) {
        if (entity.m_20162_()) super.m_142072_(level, state, pos, entity, fallDistance);
    }

    /** @return true, jeśli byt się odbił (uderzył w trampolinę nad sobą). */
    public static boolean tryBounceInverted(LivingEntity living, double impact) {
        if (impact < MIN_IMPACT || living.m_20162_()) return false;
        Level level = Compat.level(living);
        // Probes 0.2 past the f_82292_ edge of the entity's box at its x and z, so only a block
        // just beyond that edge counts.
        BlockPos above = Compat.blockPos(living.m_20185_(), living.m_20191_().f_82292_ + 0.2, living.m_20189_());
        if (!(level.m_8055_(above).m_60734_() instanceof PressureTrampolineBlock)) return false;

        // Prędkość uderzenia z wysokości spadku: v = sqrt(2gh).
        double incoming = Math.sqrt(GRAVITY * 2 * impact);
        // Worked numbers: impact 1.0 gives sqrt(0.16) = 0.4, times 1.6 = 0.64, which is capped to
        // 0.53. Impact 0.6 gives sqrt(0.096) ≈ 0.31, times 1.6 ≈ 0.50, which stays under the cap.
        double speed = Math.min(incoming * BOUNCE, MAX_BOUNCE_SPEED);
        Vec3 v = living.m_20184_();
        // Y is set to -speed, sending the entity away from the block above it, while X and Z keep
        // their values.
        living.m_20334_(v.f_82479_, -speed, v.f_82481_);
        living.f_19864_ = true;
        Compat.resetFall(living);
        return true;
    }

    @Override
    public void m_5548_(BlockGetter level, Entity entity) {
        bounce(entity, () -> super.m_5548_(level, entity));
    }

    private static void bounce(Entity entity, Runnable vanilla) {
        if (entity.m_20162_()) {
            vanilla.run();
            return;
        }

        Vec3 v = entity.m_20184_();
        // Zero vertical speed returns without calling vanilla, so an entity with no Y motion is
        // left untouched.
        if (v.f_82480_ == 0.0) return;

        // Byty nieżywe odbijają się słabiej.
        double base = entity instanceof LivingEntity ? 1.0 : 0.8;
        double speed = Math.min(Math.abs(v.f_82480_) * base * BOUNCE, MAX_BOUNCE_SPEED);
        // The sign is flipped, so falling becomes +speed and rising becomes -speed. Example: a
        // living entity at Y -0.3 gets min(0.48, 0.53) = 0.48, while a non-living one gets 0.3 ×
        // 0.8 × 1.6 = 0.384.
        entity.m_20334_(v.f_82479_, v.f_82480_ < 0 ? speed : -speed, v.f_82481_);
    }
}
