/*
 * Replaces Player.maybeBackOffFromEdge for entities that GravityManager reports as inverted. Once
 * the guards pass, it trims the horizontal motion while m_45756_ holds for the box shifted 0.6
 * upward and by that motion. Vanilla is skipped only when a value is set; every early return lets
 * the vanilla method run.
 */
package com.example.examplemod.client.mixin;

import com.example.examplemod.Compat;
import com.example.examplemod.GravityManager;

import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/** Lustrzany odpowiednik vanillowego maybeBackOffFromEdge przy odwróconej grawitacji. */
@Mixin(Player.class)
public abstract class PlayerEdgeMixin {

    @Inject(method = "maybeBackOffFromEdge", at = @At("HEAD"), cancellable = true)
    private void antygravity$invertedEdgeProtection(Vec3 vec, MoverType mover, CallbackInfoReturnable<Vec3> cir) {
        Player self = (Player) (Object) this;
        if (!GravityManager.isInverted(self)) return;
        // Returns when the f_35935_ flag of m_150110_ is set, leaving motion to vanilla.
        if (self.m_150110_().f_35935_) return;
        // Mirrors vanilla's y <= 0 guard: a jump away from the ceiling is not held back.
        if (vec.f_82480_ < 0.0D) return;
        if (mover != MoverType.SELF && mover != MoverType.PLAYER) return;
        if (!self.m_6144_()) return;

        // If m_45756_ already holds for the box moved up 0.1, no trimming is done.
        if (Compat.level(self).m_45756_(self, self.m_20191_().m_82386_(0.0, 0.1, 0.0))) return;

        double x = vec.f_82479_;
        double z = vec.f_82481_;
        double step = 0.6;

        while (x != 0.0D && Compat.level(self).m_45756_(self, self.m_20191_().m_82386_(x, step, 0.0))) x = shrink(x);
        while (z != 0.0D && Compat.level(self).m_45756_(self, self.m_20191_().m_82386_(0.0, step, z))) z = shrink(z);
        // Diagonal pass after the single-axis passes, shrinking both axes together while the
        // combined offset still satisfies m_45756_.
        while (x != 0.0D && z != 0.0D && Compat.level(self).m_45756_(self, self.m_20191_().m_82386_(x, step, z))) {
            x = shrink(x);
            z = shrink(z);
        }

        // Only X and Z are changed; Y passes through as given.
        cir.setReturnValue(new Vec3(x, vec.f_82480_, z));
    }

    private static double shrink(double d) {
        // Steps 0.05 toward zero, snapping values in [-0.05, 0.05) to 0 so every loop ends.
        // Example: 0.12 goes to 0.07, then 0.02, then 0.
        if (d < 0.05D && d >= -0.05D) return 0.0D;
        return d > 0.0D ? d - 0.05D : d + 0.05D;
    }
}
