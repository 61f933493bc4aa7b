// Stand-in for Minecraft: the potion kept in a stack's tag.
package net.minecraft.world.item.alchemy;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public final class PotionUtils {
    /**
     * Writes even the empty potion, whose entry Minecraft removes from the tag instead.
     */
    public static ItemStack m_43549_(ItemStack stack, Potion potion) {
        stack.m_41784_().m_128359_("Potion", String.valueOf(ForgeRegistries.POTIONS.getKey(potion)));
        return stack;
    }
    public static Potion m_43579_(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        ResourceLocation id = tag == null ? null : ResourceLocation.m_135820_(tag.m_128461_("Potion"));
        Potion p = id == null ? null : ForgeRegistries.POTIONS.getValue(id);
        return p == null ? Potions.f_43598_ : p;
    }
}
