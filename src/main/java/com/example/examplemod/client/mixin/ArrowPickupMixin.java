/*
 * Mixin on the vanilla Arrow that changes what getPickupItem returns. After the normal result is
 * ready, the arrow's f_36852_ effect set is scanned. If any entry's m_19544_ is the antygrawitacja
 * effect, the result is replaced with one STRZALA_ANTYGRAWITACYJNA item, and arrows without that
 * effect keep the vanilla stack.
 */
package com.example.examplemod.client.mixin;

import com.example.examplemod.ModEffects;
import com.example.examplemod.ModItems;

import java.util.Set;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/** Podniesiona strzała z efektem antygrawitacji wraca jako strzała antygrawitacyjna. */
@Mixin(Arrow.class)
public abstract class ArrowPickupMixin {

    @Shadow @Final private Set<MobEffectInstance> f_36852_;

    @Inject(method = "getPickupItem", at = @At("RETURN"), cancellable = true)
    private void antygravity$pickupOwnArrow(CallbackInfoReturnable<ItemStack> cir) {
        for (MobEffectInstance instance : f_36852_) {
            if (instance.m_19544_() == ModEffects.antygrawitacja()) {
                // The replacement is a bare single item, so any AntygravityBlockPotion data on the
                // arrow is not put onto it.
                cir.setReturnValue(new ItemStack(ModItems.STRZALA_ANTYGRAWITACYJNA.get()));
                // The first match ends the scan, so several matching entries still yield one item.
                return;
            }
        }
    }
}
