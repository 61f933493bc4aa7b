/*
 * Defines a rare weapon enchantment for the main hand with two levels, its enchanting cost range,
 * and one extra incompatibility.
 */
package com.example.examplemod;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.minecraft.world.item.enchantment.Enchantments;

public class GravitationalStrikeEnchantment extends Enchantment {
    public GravitationalStrikeEnchantment() {
        super(Enchantment.Rarity.RARE, EnchantmentCategory.WEAPON,
                new EquipmentSlot[]{EquipmentSlot.MAINHAND});
    }

    @Override
    public int m_6586_() {
        return 2;
    }

    @Override
    public int m_6183_(int level) {
        // Level 1 needs 15 and level 2 needs 24. The upper bound below adds 20, giving 35 and 44.
        return 15 + (level - 1) * 9;
    }

    @Override
    public int m_6175_(int level) {
        return m_6183_(level) + 20;
    }

    @Override
    protected boolean m_5975_(Enchantment other) {
        // It stays incompatible with Enchantments.f_44980_ on top of the base rules.
        return super.m_5975_(other) && other != Enchantments.f_44980_;
    }
}
