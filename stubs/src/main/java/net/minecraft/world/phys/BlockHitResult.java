// Stand-in for Minecraft: a trace that hit a block.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

public class BlockHitResult extends HitResult {
    private final BlockPos pos;

    public BlockHitResult(Vec3 location, Direction side, BlockPos pos, boolean inside) {
        super(location);
        this.pos = pos;
    }
    public BlockPos m_82425_() { return pos; }
}
