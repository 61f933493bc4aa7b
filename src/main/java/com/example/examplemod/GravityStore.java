package com.example.examplemod;

import net.minecraft.world.entity.LivingEntity;

/**
 * Фасад к хранилищу данных гравитации на сущности.
 * Делегирует {@link GravityCapability}.
 */
public final class GravityStore {

    /**
     * Static helpers only. No instances.
     */
    private GravityStore() {}

    /** Текущий счётчик тиков инверсии сущности. */
    public static int getTicks(LivingEntity e) {
        return GravityCapability.get(e).getTicks();
    }

    /** Выставить счётчик тиков инверсии. */
    public static void setTicks(LivingEntity e, int ticks) {
        GravityCapability.get(e).setTicks(ticks);
    }
}
