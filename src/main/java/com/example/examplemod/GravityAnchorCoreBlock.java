/*
 * Block that creates a GravityStructureBlockEntity for its position and gives the game a ticker
 * that drives that entity. m_142354_ reads the level's f_46443_ flag on each call to choose
 * between the entity's clientTick and serverTick. createTickerHelper passes that ticker on only
 * for the registered GRAVITY_STRUCTURE type and returns null, meaning no ticking, for any other
 * block entity type.
 */
package com.example.examplemod;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

public class GravityAnchorCoreBlock extends Block implements EntityBlock {

    public GravityAnchorCoreBlock(BlockBehaviour.Properties props) {
        super(props);
    }

    @Override
    public RenderShape m_7514_(BlockState state) {
        // Drawn only by the block entity renderer (GravityAnchorCoreRenderer).
        return RenderShape.ENTITYBLOCK_ANIMATED;
    }

    @Override
    @Nullable
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new GravityStructureBlockEntity(pos, state);
    }

    @Override
    @Nullable
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state,
                                                                  BlockEntityType<T> type) {
        // The side is fixed when the ticker is built, so each lambda always calls the same tick
        // method for that level.
        return createTickerHelper(type, ModBlockEntities.GRAVITY_STRUCTURE.get(),
                level.f_46443_
                        ? (lvl, pos, st, be) -> GravityStructureBlockEntity.clientTick(lvl, pos, st, be)
                        : (lvl, pos, st, be) -> GravityStructureBlockEntity.serverTick(lvl, pos, st, be));
    }

    @SuppressWarnings("unchecked")
    @Nullable
    static <E extends BlockEntity, A extends BlockEntity> BlockEntityTicker<E> createTickerHelper(
            BlockEntityType<E> type, BlockEntityType<A> expected, BlockEntityTicker<? super A> ticker) {
        // The unchecked cast holds because equal type objects mean E and A name the same block
        // entity class.
        return expected == type ? (BlockEntityTicker<E>) ticker : null;
    }
}
