// Stand-in for Minecraft: the hurt/flash overlay coordinates.
package net.minecraft.client.renderer.texture;

public final class OverlayTexture {
    /** Packed u 0, v 10: no tint. */
    public static final int f_118083_ = 10 << 16;

    private OverlayTexture() {}
}
