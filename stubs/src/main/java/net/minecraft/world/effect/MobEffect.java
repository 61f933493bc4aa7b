// Stand-in for Minecraft: a status effect.
package net.minecraft.world.effect;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class MobEffect {
    private final int color;

    protected MobEffect(MobEffectCategory category, int color) { this.color = color; }
    public int m_19484_() { return color; }
    public String m_19481_() {
        ResourceLocation id = ForgeRegistries.MOB_EFFECTS.getKey(this);
        return "effect." + id.m_135827_() + "." + id.m_135815_();
    }
}
