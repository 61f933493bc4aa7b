/*
 * Mixin on Entity.collide that gives entities with inverted gravity a step over small ledges, like
 * vanilla step-up but with the vertical direction flipped. It acts only for a LivingEntity that
 * GravityManager reports as inverted and Compat reports on ground, and only when the vanilla
 * result cut the wanted X or Z motion. It then tries each candidate height and keeps whichever has
 * the largest m_165925_ value. The return value is replaced only if a candidate beat the vanilla
 * result.
 */
package com.example.examplemod.client.mixin;

import com.example.examplemod.Compat;
import com.example.examplemod.GravityManager;

import java.util.List;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/** Lustrzane odbicie vanillowego step-up (do 0.6 bloku) przy odwróconej grawitacji. */
@Mixin(Entity.class)
public abstract class InvertedStepMixin {

    /**
     * Heights fall from 0.6 in steps of 0.0625. A later candidate wins only with strictly more
     * progress, so ties go to the taller step.
     */
    private static final double[] ANTYGRAVITY$STEP_CANDIDATES = {
            0.6, 0.5625, 0.5, 0.4375, 0.375, 0.3125, 0.25, 0.1875, 0.125, 0.0625
    };

    @Inject(method = "collide", at = @At("RETURN"), cancellable = true)
    private void antygravity$mirrorStepUp(Vec3 wanted, CallbackInfoReturnable<Vec3> cir) {
        Entity self = (Entity) (Object) this;
        if (!(self instanceof LivingEntity living) || !GravityManager.isInverted(living)) return;
        if (!Compat.onGround(living)) return;

        Vec3 collided = cir.getReturnValue();
        boolean blockedX = wanted.f_82479_ != collided.f_82479_;
        boolean blockedZ = wanted.f_82481_ != collided.f_82481_;
        // If both X and Z came through unchanged, nothing was blocked, so the vanilla result
        // stands.
        if (!blockedX && !blockedZ) return;

        AABB bb = self.m_20191_();
        Level level = Compat.level(self);
        // Nearby entity shapes are collected once, over the box widened by m_82363_ with the
        // wanted X and Z and -0.6 in Y, which covers every candidate height. They are reused in
        // each m_198894_ call.
        List<VoxelShape> entityShapes = level.m_183134_(self, bb.m_82363_(wanted.f_82479_, -0.6, wanted.f_82481_));

        Vec3 best = collided;
        double bestProgress = collided.m_165925_();

        for (double h : ANTYGRAVITY$STEP_CANDIDATES) {
            // Each candidate first moves -h in Y together with the horizontal motion, then from
            // the box shifted by that result moves +h back. The sum of the two vectors is the
            // candidate.
            Vec3 downForward = Entity.m_198894_(self, new Vec3(wanted.f_82479_, -h, wanted.f_82481_), bb, level, entityShapes);

            Vec3 back = Entity.m_198894_(self, new Vec3(0, h, 0), bb.m_82383_(downForward), level, entityShapes);

            Vec3 candidate = downForward.m_82549_(back);
            double progress = candidate.m_165925_();
            if (progress > bestProgress) {
                bestProgress = progress;
                best = candidate;
            }
        }

        // A reference check: best differs from collided only after a strict improvement.
        if (best != collided) cir.setReturnValue(best);
    }
}
