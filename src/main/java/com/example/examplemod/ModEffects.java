/*
 * Registers the mod's single anti-gravity mob effect and exposes it through a static accessor,
 * which ModPotions uses. The effect class adds no behaviour beyond the category and colour it
 * passes to MobEffect.
 */
package com.example.examplemod;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEffects {
    public static final DeferredRegister<MobEffect> EFFECTS =
            DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "antygravity");

    /**
     * Neutral category, with 0xA85CF0 passed as the effect's colour.
     */
    public static final RegistryObject<MobEffect> ANTYGRAWITACJA =
            EFFECTS.register("antygrawitacja", () -> new AntygrawitacjaMobEffect(MobEffectCategory.NEUTRAL, 0xA85CF0));

    /**
     * Reads the registry object, so it is valid only once the effects register has run. ModPotions
     * calls it from inside its own registration lambdas rather than at class load.
     */
    public static MobEffect antygrawitacja() {
        return ANTYGRAWITACJA.get();
    }

    /**
     * MobEffect's constructor is protected, so a subclass is needed to create an instance. This
     * one overrides nothing.
     */
    public static class AntygrawitacjaMobEffect extends MobEffect {
        protected AntygrawitacjaMobEffect(MobEffectCategory c, int color) {
            super(c, color);
        }
    }
}
