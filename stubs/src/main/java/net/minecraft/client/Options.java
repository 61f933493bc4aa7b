// Stand-in for Minecraft: the client options.
package net.minecraft.client;

public class Options {
    /** No background opacity is set, so the caller's default holds. */
    public float m_92141_(float fallback) {
        return fallback;
    }
}
