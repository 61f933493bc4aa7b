/*
 * A block with its own block entity at each position, whose detection runs only on the server
 * through serverTick, while the block itself turns its POWERED property into a redstone signal
 * that neighbours read.
 */
package com.example.examplemod;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

import org.jetbrains.annotations.Nullable;

/** Gives a redstone signal while GravityObserverBlockEntity sees anything under anti-gravity. */
public class GravityObserverBlock extends Block implements EntityBlock {

    public static final BooleanProperty POWERED = BlockStateProperties.f_61448_;

    public GravityObserverBlock(BlockBehaviour.Properties props) {
        super(props);
        // Placed observers start unpowered.
        m_49959_(f_49792_.m_61090_().m_61124_(POWERED, false));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // The property must be added here, or the default state set in the constructor has no
        // POWERED to set.
        builder.m_61104_(POWERED);
    }

    @Override
    @Nullable
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        // Each placed observer gets its own block entity.
        return new GravityObserverBlockEntity(pos, state);
    }

    /**
     * Client levels get no ticker; on the server, GravityAnchorCoreBlock.createTickerHelper pairs
     * the requested type with the observer's type and serverTick.
     */
    @Override
    @Nullable
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state,
                                                                  BlockEntityType<T> type) {
        // Detection runs on the server only.
        return level.f_46443_ ? null : GravityAnchorCoreBlock.createTickerHelper(type,
                ModBlockEntities.GRAVITY_OBSERVER.get(), GravityObserverBlockEntity::serverTick);
    }

    @Override
    public boolean m_7899_(BlockState state) {
        // Marks the block as a signal source, so neighbours query m_6378_ for its strength.
        return true;
    }

    @Override
    public int m_6378_(BlockState state, BlockGetter level, BlockPos pos, Direction side) {
        // The side is ignored: 15, the strongest signal, in every direction while powered,
        // otherwise 0.
        return state.m_61143_(POWERED) ? 15 : 0;
    }
}
