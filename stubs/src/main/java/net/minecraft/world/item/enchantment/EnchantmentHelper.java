// Stand-in for Minecraft: enchantment levels read from a stack's tag.
package net.minecraft.world.item.enchantment;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public final class EnchantmentHelper {
    public static int m_44843_(Enchantment ench, ItemStack stack) {
        if (stack.m_41783_() == null) return 0;
        return stack.m_41783_().m_128469_("Enchantments").m_128451_(String.valueOf(ForgeRegistries.ENCHANTMENTS.getKey(ench)));
    }
}
