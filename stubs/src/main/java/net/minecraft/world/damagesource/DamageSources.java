// Stand-in for Minecraft: the level's damage sources.
package net.minecraft.world.damagesource;

public class DamageSources {
    public static final DamageSources INSTANCE = new DamageSources();

    public DamageSource m_268989_() { return new DamageSource("fall", null); }
}
