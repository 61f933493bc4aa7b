// Stand-in for Minecraft: what an enchantment may go on.
package net.minecraft.world.item.enchantment;

public enum EnchantmentCategory { WEAPON, ARMOR_FEET }
