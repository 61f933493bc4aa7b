package com.example.examplemod;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

/**
 * Inverted gravity: its state lives in GravityStore, so the client, where the synced state is
 * written into the store, answers the same as the server.
 */
public final class GravityManager {

    private static final double GRAVITY = 0.08;
    private static final double SAFE_FALL = 3.0;

    /** Upward distance fallen since leaving the ceiling, per entity; weak as CommonEvents.HEAVY_STEPS. */
    private static final Map<LivingEntity, Double> INVERTED_FALLS = new WeakHashMap<>();

    private static boolean fallCancelBypassed;

    private GravityManager() {}

    public static boolean isInverted(LivingEntity e) {
        return GravityStore.getTicks(e) > 0;
    }

    public static void startInversion(LivingEntity e, int ticks) {
        startInversion(e, ticks, true);
    }

    public static void startInversion(LivingEntity e, int ticks, boolean animate) {
        boolean was = isInverted(e);
        GravityStore.setTicks(e, ticks);
        if (!was) {
            resetInvertedFall(e);
            // Refreshing the size lets onEntitySize mirror the eyes.
            e.m_6210_();
            Network.sendToTracking(e, true, animate);
        }
    }

    public static void stopInversion(LivingEntity e) {
        GravityStore.setTicks(e, 0);
        resetInvertedFall(e);
        e.m_6210_();
        Network.sendToTracking(e, false, true);
    }

    public static boolean hasGravityImmunity(LivingEntity e) {
        return ModItems.isWearingHeavyBoots(e) || GravityAnchorBlockEntity.isProtected(e)
                || inZone(e, GravityStructureEffect.DISABLE);
    }

    public static boolean inZone(LivingEntity e, GravityStructureEffect effect) {
        return GravityStructureManager.anyInRange(Compat.level(e), e.m_20185_(), e.m_20186_(), e.m_20189_(), effect);
    }

    /**
     * Runs before the game's own gravity, so it gives back the 0.08 the game takes off and adds an
     * upward pull of 0.08; each Lead Feet level takes a quarter off that pull.
     */
    public static void applyInvertedGravity(LivingEntity e) {
        if (e.m_20068_() || (e instanceof Player p && p.m_150110_().f_35935_)) return;
        double pull = GRAVITY * (1.0 - 0.25 * ModEnchantments.leadFeetLevel(e));
        Vec3 m = e.m_20184_();
        e.m_20334_(m.f_82479_, m.f_82480_ + GRAVITY + pull, m.f_82481_);
    }

    /**
     * Off the ceiling each tick's upward movement adds up; touching it ends the fall, which hurts
     * past 3 blocks unless a safe landing zone covers the entity.
     */
    public static void trackInvertedFall(LivingEntity e, boolean touchingCeiling) {
        if (!touchingCeiling) {
            double rise = e.m_20186_() - e.f_19791_;
            if (rise > 0) INVERTED_FALLS.merge(e, rise, Double::sum);
            return;
        }
        Double fallen = INVERTED_FALLS.remove(e);
        if (fallen == null || fallen <= SAFE_FALL || inZone(e, GravityStructureEffect.SAFE_LANDING)) return;
        // The bypass lets this fall through CommonEvents.onFall, which cancels other inverted falls.
        fallCancelBypassed = true;
        try {
            e.m_142535_(fallen.floatValue(), 1.0F, Compat.level(e).m_269111_().m_268989_());
        } finally {
            fallCancelBypassed = false;
        }
    }

    public static double invertedFallDistance(LivingEntity e) {
        return INVERTED_FALLS.getOrDefault(e, 0.0);
    }

    public static void resetInvertedFall(LivingEntity e) {
        INVERTED_FALLS.remove(e);
    }

    public static boolean isFallCancelBypassed() {
        return fallCancelBypassed;
    }
}
