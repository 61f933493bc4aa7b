/*
 * Registers two custom enchantments and provides helpers that read their levels from an entity's
 * boots or from a weapon stack. Both helpers resolve the RegistryObject on every call, so they can
 * only be used after enchantments are registered.
 */
package com.example.examplemod;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Rejestr niestandardowych enchantów moda.
 */
public final class ModEnchantments {

    private ModEnchantments() {}

    public static final DeferredRegister<Enchantment> ENCHANTMENTS =
            DeferredRegister.create(ForgeRegistries.ENCHANTMENTS, "antygravity");

    public static final RegistryObject<Enchantment> LEAD_FEET =
            ENCHANTMENTS.register("lead_feet", LeadFeetEnchantment::new);

    public static final RegistryObject<Enchantment> GRAVITATIONAL_STRIKE =
            ENCHANTMENTS.register("gravitational_strike", GravitationalStrikeEnchantment::new);

    /** Poziom Lead Feet na butach encji. */
    public static int leadFeetLevel(LivingEntity entity) {
        // Reads only the stack in the feet slot, so Lead Feet counts only on whatever the entity
        // wears there.
        return EnchantmentHelper.m_44843_(LEAD_FEET.get(), entity.m_6844_(EquipmentSlot.FEET));
    }

    /**
     * The result comes from the enchantments on the given weapon stack alone.
     */
    public static int gravStrikeLevel(ItemStack weapon, Level level) {
        return EnchantmentHelper.m_44843_(GRAVITATIONAL_STRIKE.get(), weapon);
    }
}
