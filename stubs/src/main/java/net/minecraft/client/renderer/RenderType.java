// Stand-in for Minecraft: how geometry is drawn, a name plus an optional texture.
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

public final class RenderType {
    /** Blocks drawn by the block renderer. */
    public static final RenderType SOLID = new RenderType("solid", null);
    /** Text drawn by the font, normal and see-through. */
    public static final RenderType TEXT = new RenderType("text", null);
    public static final RenderType TEXT_SEE_THROUGH = new RenderType("text_see_through", null);

    public final String name;
    public final ResourceLocation texture;

    private RenderType(String name, ResourceLocation texture) {
        this.name = name;
        this.texture = texture;
    }

    public static RenderType m_110458_(ResourceLocation texture) {
        return new RenderType("entity", texture);
    }

    /** Additive and unlit. */
    public static RenderType m_110488_(ResourceLocation texture) {
        return new RenderType("glow", texture);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RenderType t && t.toString().equals(toString());
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }

    @Override
    public String toString() {
        return texture == null ? name : name + "(" + texture + ")";
    }
}
