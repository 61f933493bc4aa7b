/*
 * Defines the gravity anchor block: a fixed three-box shape, a GravityAnchorBlockEntity for every
 * placed block, and ambient effects of particles sent downward above it plus an occasional hum.
 */
package com.example.examplemod;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.Nullable;

public class GravityAnchorBlock extends Block implements EntityBlock {
    // Podstawa, kolumna i głowica.
    private static final VoxelShape SHAPE = Shapes.m_83124_(
            Block.m_49796_(0, 0, 0, 16, 4, 16),
            Block.m_49796_(2, 4, 2, 14, 12, 14),
            Block.m_49796_(1, 12, 1, 15, 16, 15));

    public GravityAnchorBlock(BlockBehaviour.Properties props) { super(props); }

    /**
     * Returns the same shape for every state and context: a base 0 to 4 high, a column inset by 2
     * up to 12, and a head inset by 1 from 12 to 16.
     */
    @Override public VoxelShape m_5940_(BlockState s, BlockGetter l, BlockPos p,
                                      CollisionContext c) { return SHAPE; }

    @Nullable @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new GravityAnchorBlockEntity(pos, state);
    }

    @Override
    public void m_214162_(BlockState state, Level level, BlockPos pos, RandomSource rng) {
        // Each call spawns 3 particles and plays the hum only when m_188503_(12) returns 0.
        for (int i = 0; i < 3; i++) {
            pullParticle(level, pos, rng.m_188501_(), rng.m_188501_());
        }
        if (rng.m_188503_(12) == 0) {
            hum(level, pos, rng.m_188501_());
        }
    }

    private static void hum(Level level, BlockPos pos, float rnd) {
        // The hum plays at the block centre at volume 1, with pitch from 0.9 to 1.1 depending on
        // rnd.
        level.m_7785_(pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5,
                ModSounds.ANCHOR_HUM.get(), SoundSource.BLOCKS,
                1.0f, 0.9f + rnd * 0.2f, false);
    }

    private static void pullParticle(Level l, BlockPos p, float rx, float rz) {
        // Particles start one block above the centre. Their sideways speeds are (r - 0.5) * 1.2,
        // between -0.6 and 0.6 for r from 0 to 1, with a fixed -0.35 downward.
        l.m_7106_(ParticleTypes.f_123760_,
                p.m_123341_() + 0.5, p.m_123342_() + 1.0, p.m_123343_() + 0.5,
                (rx - 0.5) * 1.2, -0.35, (rz - 0.5) * 1.2);
    }
}
