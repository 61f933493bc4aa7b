package com.example.examplemod;

import net.minecraft.client.Minecraft;

/**
 * Gravity state of this client's own player, read by the input mixins.
 */
public final class ClientGravityState {

    /**
     * Static helpers only. No instances.
     */
    private ClientGravityState() {}

    /** True while the local player is inverted; false before a game or player exists. */
    public static boolean controlsInverted() {
        Minecraft mc = Minecraft.m_91087_();
        return mc != null && mc.f_91074_ != null && GravityManager.isInverted(mc.f_91074_);
    }
}
