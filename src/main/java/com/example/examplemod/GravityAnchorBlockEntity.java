/*
 * Keeps a server-side registry of loaded anchor positions, one set per dimension, and answers
 * whether a point, block or living entity lies within RADIUS of any of them. A block entity adds
 * its position when it loads and removes it in m_7651_, both only when it has a level that is not
 * client-side. A dimension's set is dropped once it empties. Every isProtected overload ends in
 * the coordinate form, which scans that dimension's set one anchor at a time. The map is static
 * and shared by all instances and dimensions, so clearAll wipes every dimension at once.
 */
package com.example.examplemod;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class GravityAnchorBlockEntity extends BlockEntity {

    /** Effect radius (spherical, measured to the anchor's block center). */
    public static final int RADIUS = 16;

    /** Anchors that are currently loaded, tracked per dimension. */
    private static final Map<ResourceKey<Level>, Set<BlockPos>> ANCHORS = new HashMap<>();

    public GravityAnchorBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.GRAVITY_ANCHOR.get(), pos, state);
    }

    @Override
    public void onLoad() {
        super.onLoad();
        if (f_58857_ != null && !f_58857_.f_46443_) {
            ANCHORS.computeIfAbsent(f_58857_.m_46472_(), k -> new HashSet<>()).add(m_58899_().m_7949_());
        }
    }

    @Override
    public void m_7651_() {
        super.m_7651_();
        if (f_58857_ != null && !f_58857_.f_46443_) {
            Set<BlockPos> set = ANCHORS.get(f_58857_.m_46472_());
            if (set != null) {
                set.remove(m_58899_());
                if (set.isEmpty()) {
                    ANCHORS.remove(f_58857_.m_46472_());
                }
            }
        }
    }

    public static boolean isProtected(LivingEntity entity) {
        return isProtected(Compat.level(entity),
                entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
    }

    public static boolean isProtected(Level level, BlockPos pos) {
        // Adding 0.5 on each axis makes the test run from this block's center to the anchor's
        // center.
        return isProtected(level, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5);
    }

    public static boolean isProtected(Level level, double x, double y, double z) {
        // Client levels never register anchors, so a client-side query always reports unprotected.
        if (level.f_46443_) return false;
        Set<BlockPos> set = ANCHORS.get(level.m_46472_());
        if (set == null || set.isEmpty()) return false;

        // Comparing squared distances against 256 avoids a square root per anchor. For example, a
        // point 16 blocks due east of an anchor's center squares to exactly 256 and still counts
        // as protected.
        double r2 = (double) RADIUS * RADIUS;
        for (BlockPos anchor : set) {
            if (anchor.m_203198_(x, y, z) <= r2) return true;
        }
        return false;
    }

    public static void clearAll() {
        ANCHORS.clear();
    }
}
