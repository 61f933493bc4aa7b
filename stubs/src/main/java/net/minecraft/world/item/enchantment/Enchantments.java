// Stand-in for Minecraft: vanilla enchantments the mod names.
package net.minecraft.world.item.enchantment;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraftforge.registries.ForgeRegistries;

public final class Enchantments {
    /**
     * Keeps the default costs, not Minecraft's knockback costs.
     */
    public static final Enchantment f_44980_ = new Enchantment(Enchantment.Rarity.UNCOMMON,
            EnchantmentCategory.WEAPON, new EquipmentSlot[]{EquipmentSlot.MAINHAND}) {
        @Override public int m_6586_() { return 2; }
    };

    static {
        ForgeRegistries.ENCHANTMENTS.register(new ResourceLocation("knockback"), f_44980_);
    }
}
