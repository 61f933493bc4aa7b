// Stand-in for Minecraft: an enchantment with levels, costs and compatibility.
package net.minecraft.world.item.enchantment;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class Enchantment {
    public enum Rarity { COMMON, UNCOMMON, RARE, VERY_RARE }

    /**
     * Rarity, category and slots are dropped here, though Minecraft keeps them for its checks.
     */
    protected Enchantment(Rarity rarity, EnchantmentCategory category, EquipmentSlot[] slots) {}

    public int m_6586_() { return 1; }
    public int m_6183_(int level) { return 1 + level * 10; }
    public int m_6175_(int level) { return m_6183_(level) + 5; }
    protected boolean m_5975_(Enchantment other) { return this != other; }
    public final boolean m_44695_(Enchantment other) { return m_5975_(other) && other.m_5975_(this); }
    public String m_44704_() {
        ResourceLocation id = ForgeRegistries.ENCHANTMENTS.getKey(this);
        return "enchantment." + id.m_135827_() + "." + id.m_135815_();
    }
}
