package com.example.examplemod;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

/**
 * Client side of the packets. Only GravitySyncPacket reaches it, through DistExecutor, so a
 * dedicated server never loads this class.
 */
public final class ClientPacketHandler {

    /**
     * Static helpers only. No instances.
     */
    private ClientPacketHandler() {}

    public static void handleGravitySync(int entityId, boolean inverted, boolean animate) {
        Minecraft mc = Minecraft.m_91087_();
        Level level = mc == null ? null : mc.f_91073_;
        // A packet can arrive before the level exists or after the entity left; it is dropped.
        if (level == null) return;
        Entity found = level.m_6815_(entityId);
        if (!(found instanceof LivingEntity e)) return;
        // Any positive count reads as inverted. The countdown runs on the server alone, which
        // sends the end as its own packet.
        GravityStore.setTicks(e, inverted ? 1 : 0);
        ClientFlipAnimator.start(e, inverted, animate);
        // The size follows the gravity state, so it is taken again now that the state changed.
        e.m_6210_();
    }
}
