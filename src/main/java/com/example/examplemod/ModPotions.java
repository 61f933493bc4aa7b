/*
 * Registers three potions: two apply the mod's anti-gravity effect for different durations, and
 * "chorusowa" carries no effect instances. The effect instances are created inside the lambdas, so
 * ModEffects must already be registered when the potions register fires.
 */
package com.example.examplemod;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModPotions {
    public static final DeferredRegister<Potion> POTIONS =
            DeferredRegister.create(ForgeRegistries.POTIONS, "antygravity");

    public static final RegistryObject<Potion> CHORUSOWA =
            POTIONS.register("chorusowa", () -> new Potion("chorusowa"));

    /**
     * Durations are in ticks at 20 per second: 600 ticks gives 30 seconds here, and the long
     * version's 1800 ticks gives 90 seconds.
     */
    public static final RegistryObject<Potion> ANTYGRAWITACJA =
            POTIONS.register("antygrawitacja", () -> new Potion("antygrawitacja",
                    new MobEffectInstance(ModEffects.antygrawitacja(), 600)));

    /**
     * Its registry key is "dluga_antygrawitacja", but it passes the same base name
     * "antygrawitacja" as the short potion.
     */
    public static final RegistryObject<Potion> DLUGA_ANTYGRAWITACJA =
            POTIONS.register("dluga_antygrawitacja", () -> new Potion("antygrawitacja",
                    new MobEffectInstance(ModEffects.antygrawitacja(), 1800)));
}
