// Stand-in for Minecraft: vanilla armour materials.
package net.minecraft.world.item;

public enum ArmorMaterials implements ArmorMaterial { IRON }
