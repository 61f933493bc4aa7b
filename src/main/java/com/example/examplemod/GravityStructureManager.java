package com.example.examplemod;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

/**
 * Глобальный реестр активных гравитационных структур по измерениям.
 * Проверка зоны идёт по реестру — без обхода блоков.
 */
public final class GravityStructureManager {

    /** Радиус зоны по уровню. */
    public static int radiusForTier(int tier) {
        // Tier 0, or any tier outside 1..4, gives radius 0, which matches only the exact core
        // centre.
        return switch (tier) {
            case 1 -> 26;
            case 2 -> 40;
            case 3 -> 50;
            case 4 -> 60;
            default -> 0;
        };
    }

    private record Active(GravityStructureEffect effect, int tier) {
        int radius() { return radiusForTier(tier); }
    }

    /**
     * Kept in memory only, per dimension. Server ticks refill it every 20 ticks.
     */
    private static final Map<ResourceKey<Level>, Map<BlockPos, Active>> STRUCTURES = new HashMap<>();

    private GravityStructureManager() {}

    public static void register(Level level, BlockPos corePos, GravityStructureEffect effect, int tier) {
        // The key is stored as an immutable position, so later changes to a mutable argument
        // cannot alter it.
        STRUCTURES.computeIfAbsent(level.m_46472_(), k -> new HashMap<>())
                .put(corePos.m_7949_(), new Active(effect, tier));
    }

    public static void unregister(Level level, BlockPos corePos) {
        Map<BlockPos, Active> map = STRUCTURES.get(level.m_46472_());
        if (map != null) {
            map.remove(corePos);
            // Empty dimension maps are dropped, so anyInRange can return early.
            if (map.isEmpty()) STRUCTURES.remove(level.m_46472_());
        }
    }

    /**
     * Есть ли хоть одна структура заданного эффекта, ядро которой в пределах её радиуса
     * от данной точки. На клиенте всегда false.
     */
    public static boolean anyInRange(Level level, double x, double y, double z, GravityStructureEffect effect) {
        // Only the server ever fills the registry.
        if (level.f_46443_) return false;
        Map<BlockPos, Active> map = STRUCTURES.get(level.m_46472_());
        if (map == null || map.isEmpty()) return false;
        for (Map.Entry<BlockPos, Active> e : map.entrySet()) {
            Active a = e.getValue();
            if (a.effect() != effect) continue;
            int r = a.radius();
            // Compares squared distances. For example, tier 2 (radius 40) matches anything within
            // a squared distance of 1600.
            if (e.getKey().m_203198_(x, y, z) <= (double) r * r) return true;
        }
        return false;
    }

    /** Сбросить все записи. */
    public static void clearAll() {
        STRUCTURES.clear();
    }
}
