/*
 * Three injections into LivingEntity mirror climbing for entities that GravityManager reports as
 * inverted. onClimbable also accepts a BlockTags.f_13082_ block sampled just inside the box's
 * f_82292_ edge, when the vanilla check said no and m_5833_ is false. handleOnClimbable keeps
 * vanilla X and Z but takes Y from the raw motion, capped at 0.15.
 * handleRelativeFrictionAndCalculateMovement turns an exact 0.2 Y into -0.2 while m_6147_ holds.
 */
package com.example.examplemod.client.mixin;

import com.example.examplemod.Compat;
import com.example.examplemod.GravityManager;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/** Odwraca wspinanie po blokach wspinaczkowych wzdłuż -Y przy odwróconej grawitacji. */
@Mixin(LivingEntity.class)
public abstract class LadderClimbMixin {

    @Shadow protected abstract boolean m_5791_();

    @Inject(method = "handleOnClimbable", at = @At("RETURN"), cancellable = true)
    private void antygravity$invertedClimb(Vec3 motion, CallbackInfoReturnable<Vec3> cir) {
        LivingEntity self = (LivingEntity) (Object) this;
        if (!GravityManager.isInverted(self) || !self.m_6147_()) return;

        Vec3 clamped = cir.getReturnValue();
        // Y comes from the incoming motion rather than vanilla's clamped value, with an upper cap
        // and no lower bound. Example: -0.5 stays -0.5, while 0.3 becomes 0.15.
        double y = Math.min(motion.f_82480_, 0.15);

        // For a Player with m_5791_ true, upward Y is zeroed, while zero or downward Y passes
        // unchanged.
        if (y > 0.0D && self instanceof Player && this.m_5791_()) y = 0.0D;

        cir.setReturnValue(new Vec3(clamped.f_82479_, y, clamped.f_82481_));
    }

    @Inject(method = "handleRelativeFrictionAndCalculateMovement", at = @At("RETURN"), cancellable = true)
    private void antygravity$invertedClimbBoost(Vec3 travelVector, float friction, CallbackInfoReturnable<Vec3> cir) {
        LivingEntity self = (LivingEntity) (Object) this;
        if (!GravityManager.isInverted(self)) return;
        Vec3 v = cir.getReturnValue();
        // The check uses == on exactly 0.2, so any other Y, such as 0.19, passes through
        // unchanged.
        if (v.f_82480_ == 0.2D && self.m_6147_()) cir.setReturnValue(new Vec3(v.f_82479_, -0.2D, v.f_82481_));
    }

    @Inject(method = "onClimbable", at = @At("RETURN"), cancellable = true)
    private void antygravity$mirrorClimbCheck(CallbackInfoReturnable<Boolean> cir) {
        // A true vanilla result is kept, so this hook can only add climbable positions and never
        // remove them.
        if (cir.getReturnValueZ()) return;
        LivingEntity self = (LivingEntity) (Object) this;
        if (!GravityManager.isInverted(self) || self.m_5833_()) return;

        // Samples 0.1 inside the box's f_82292_ edge at the entity's x and z.
        BlockPos topPos = Compat.blockPos(self.m_20185_(), self.m_20191_().f_82292_ - 0.1, self.m_20189_());
        BlockState state = Compat.level(self).m_8055_(topPos);
        if (state.m_204336_(BlockTags.f_13082_)) cir.setReturnValue(true);
    }
}
