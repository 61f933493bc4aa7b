// Stand-in for Minecraft: vanilla potions the mod names.
package net.minecraft.world.item.alchemy;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Only two of Minecraft's many potions exist here.
 */
public final class Potions {
    public static final Potion f_43598_ = reg("empty");
    public static final Potion f_43602_ = reg("awkward");

    private static Potion reg(String name) {
        Potion p = new Potion(name);
        ForgeRegistries.POTIONS.register(new ResourceLocation(name), p);
        return p;
    }
}
