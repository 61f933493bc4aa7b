package com.example.examplemod;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.world.entity.LivingEntity;

/**
 * How far each entity has turned over on this client: 0 upright, 1 upside down.
 */
public final class ClientFlipAnimator {

    /** Length of an animated turn, in ticks. */
    private static final float DURATION = 10.0F;

    /** A turn from one progress to another, begun at the given tick time. */
    private record Flip(float from, float to, float startTime) {}

    // Weak keys, so entities that leave the level take their state with them.
    private static final Map<LivingEntity, Flip> FLIPS = new WeakHashMap<>();

    /**
     * Static helpers only. No instances.
     */
    private ClientFlipAnimator() {}

    /**
     * Turns the entity toward the new state. An animated turn starts from where the entity is
     * now, so a reversal half way goes back smoothly; otherwise it jumps.
     */
    public static void start(LivingEntity e, boolean inverted, boolean animate) {
        float to = inverted ? 1.0F : 0.0F;
        // Packets arrive between ticks, so the turn starts at the tick's start (partial tick 0).
        float from = animate ? progress(e, 0.0F) : to;
        FLIPS.put(e, new Flip(from, to, e.f_19797_));
    }

    public static float progress(LivingEntity e, float partialTick) {
        Flip f = FLIPS.get(e);
        if (f == null) return 0.0F;
        float t = (e.f_19797_ + partialTick - f.startTime()) / DURATION;
        if (t >= 1.0F) return f.to();
        if (t <= 0.0F) return f.from();
        return f.from() + (f.to() - f.from()) * t;
    }
}
