/*
 * Rare enchantment for the feet slot only, whose overrides return a constant 4 and a cost window
 * that scales with the level.
 */
package com.example.examplemod;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

/**
 * Чары "Свинцовые подошвы" для ботинок.
 */
public class LeadFeetEnchantment extends Enchantment {

    public LeadFeetEnchantment() {
        // Редкие, на ботинки.
        super(Enchantment.Rarity.RARE, EnchantmentCategory.ARMOR_FEET, new EquipmentSlot[]{EquipmentSlot.FEET});
    }

    @Override
    public int m_6586_() {
        return 4;
    }

    @Override
    public int m_6183_(int level) {
        // Grows by 8 per level: 5, 13, 21 and 29 for levels 1 to 4.
        return 5 + (level - 1) * 8;
    }

    @Override
    public int m_6175_(int level) {
        // Adds a fixed 20 on top of the value above, for example 25 at level 1.
        return m_6183_(level) + 20;
    }
}
