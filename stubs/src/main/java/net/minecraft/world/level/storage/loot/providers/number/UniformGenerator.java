// Stand-in for Minecraft: a whole number drawn evenly from a range.
package net.minecraft.world.level.storage.loot.providers.number;

import net.minecraft.util.RandomSource;

public record UniformGenerator(float min, float max) implements NumberProvider {
    public static UniformGenerator m_165780_(float min, float max) { return new UniformGenerator(min, max); }
    @Override public int m_142683_(RandomSource random) {
        return Math.round(min + random.m_188501_() * (max - min));
    }
}
