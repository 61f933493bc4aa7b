/*
 * Mixin on MouseHandler that negates both shadowed fields, f_91516_ and f_91517_, at the start of
 * turnPlayer whenever ClientGravityState.controlsInverted() is true.
 */
package com.example.examplemod.client.mixin;

import com.example.examplemod.ClientGravityState;

import net.minecraft.client.MouseHandler;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** Odwraca ruch myszy przed obrotem gracza, gdy sterowanie jest odwrócone. */
@Mixin(MouseHandler.class)
public abstract class MouseHandlerMixin {

    @Shadow private double f_91516_;
    @Shadow private double f_91517_;

    @Inject(method = "turnPlayer", at = @At("HEAD"))
    private void antygravity$invertMouse(CallbackInfo ci) {
        if (ClientGravityState.controlsInverted()) {
            // Running at HEAD means the rest of turnPlayer reads the negated values. The fields
            // are overwritten in place, not copied.
            f_91516_ = -f_91516_;
            f_91517_ = -f_91517_;
        }
    }
}
