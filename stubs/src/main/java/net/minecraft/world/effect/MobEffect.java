// Stand-in for Minecraft: a status effect.
package net.minecraft.world.effect;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class MobEffect {
    /**
     * Drops category and colour; Minecraft keeps both.
     */
    protected MobEffect(MobEffectCategory category, int color) {}
    public String m_19481_() {
        ResourceLocation id = ForgeRegistries.MOB_EFFECTS.getKey(this);
        return "effect." + id.m_135827_() + "." + id.m_135815_();
    }
}
