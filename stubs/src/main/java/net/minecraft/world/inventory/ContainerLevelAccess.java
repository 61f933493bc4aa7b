// Stand-in for Minecraft: where a menu's block is.
package net.minecraft.world.inventory;

import java.util.function.BiFunction;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public interface ContainerLevelAccess {
    <T> T m_39299_(BiFunction<Level, BlockPos, T> f, T otherwise);

    static ContainerLevelAccess m_39289_(Level level, BlockPos pos) {
        return new ContainerLevelAccess() {
            // A null from f stays null; Minecraft returns otherwise instead.
            @Override public <T> T m_39299_(BiFunction<Level, BlockPos, T> f, T otherwise) { return f.apply(level, pos); }
        };
    }
}
