/*
 * Server-side detector that, every fifth game tick, scans the space around its block for
 * anti-gravity block or TNT entities, or living entities that GravityManager reports as inverted.
 * It compares the result with the POWERED property of the block state. Only when they differ does
 * it write the new state, notify neighbours and play a detect or release sound, so all of this
 * happens just on changes.
 */
package com.example.examplemod;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public class GravityObserverBlockEntity extends BlockEntity {

    private static final int RANGE = 6;
    private static final int INTERVAL = 5;

    public GravityObserverBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.GRAVITY_OBSERVER.get(), pos, state);
    }

    public static void serverTick(Level level, BlockPos pos, BlockState state, GravityObserverBlockEntity be) {
        // The scan runs only when the game time is a multiple of INTERVAL, for example on ticks 0,
        // 5, 10 and 15.
        if (level.m_46467_() % INTERVAL != 0) return;

        boolean detected = detect(level, pos);
        boolean wasPowered = state.m_61143_(GravityObserverBlock.POWERED);

        if (wasPowered != detected) {
            level.m_7731_(pos, state.m_61124_(GravityObserverBlock.POWERED, detected), 3);
            level.m_46672_(pos, state.m_60734_());
            level.m_5594_(null, pos,
                    detected ? ModSounds.OBSERVER_DETECT.get() : ModSounds.OBSERVER_RELEASE.get(),
                    SoundSource.BLOCKS, 1.0f, 1.0f);
        }
    }

    private static boolean detect(Level level, BlockPos pos) {
        // The unit box of this block, inflated by RANGE on every side, gives a 13-block cube: for
        // a block at x it runs from x-6 to x+7 on each axis.
        AABB box = new AABB(pos.m_123341_(), pos.m_123342_(), pos.m_123343_(),
                pos.m_123341_() + 1, pos.m_123342_() + 1, pos.m_123343_() + 1)
                .m_82400_(RANGE);

        // The first match returns at once, so later entities in the box are never checked.
        for (Entity entity : level.m_6249_((Entity) null, box, e -> true)) {
            if (entity instanceof AntiGravityBlockEntity || entity instanceof AntiGravityTntEntity) {
                return true;
            }
            if (entity instanceof LivingEntity living && GravityManager.isInverted(living)) {
                return true;
            }
        }
        return false;
    }
}
