// Stand-in for Minecraft: a potion: a name and its effects.
package net.minecraft.world.item.alchemy;

import java.util.List;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraftforge.registries.ForgeRegistries;

public class Potion {
    private final String name;
    private final List<MobEffectInstance> effects;

    public Potion(String name, MobEffectInstance... effects) {
        this.name = name;
        this.effects = List.of(effects);
    }
    public List<MobEffectInstance> m_43488_() { return effects; }
    public String m_43492_(String prefix) {
        return prefix + (name != null ? name : ForgeRegistries.POTIONS.getKey(this).m_135815_());
    }
}
