// Stand-in for Minecraft: a number drawn for loot.
package net.minecraft.world.level.storage.loot.providers.number;

import net.minecraft.util.RandomSource;

public interface NumberProvider {
    int m_142683_(RandomSource random);
}
