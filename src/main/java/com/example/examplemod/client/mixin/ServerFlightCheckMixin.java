/*
 * Mixin on the server packet listener that, at the start of each tick, sets the shadowed flag
 * f_9736_ to false when it is true and GravityManager reports the listener's player f_9743_ as
 * inverted.
 */
package com.example.examplemod.client.mixin;

import com.example.examplemod.GravityManager;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** Vanilla uznaje ruch odwróconych graczy za latanie; kasujemy tę flagę. */
@Mixin(ServerGamePacketListenerImpl.class)
public class ServerFlightCheckMixin {

    @Shadow public ServerPlayer f_9743_;
    @Shadow private boolean f_9736_;

    @Inject(method = "tick", at = @At("HEAD"))
    private void antygravity$allowInvertedFloating(CallbackInfo ci) {
        // Clearing at HEAD comes before the rest of tick reads the flag. Players who are not
        // inverted keep the vanilla value.
        if (f_9736_ && GravityManager.isInverted(f_9743_)) f_9736_ = false;
    }
}
