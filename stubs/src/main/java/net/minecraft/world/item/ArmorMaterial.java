// Stand-in for Minecraft: what armour is made of.
package net.minecraft.world.item;

public interface ArmorMaterial {}
