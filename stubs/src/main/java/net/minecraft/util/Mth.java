// Stand-in for Minecraft: math helpers.
package net.minecraft.util;

public final class Mth {
    public static float m_14036_(float v, float min, float max) { return v < min ? min : Math.min(v, max); }
    public static float m_14179_(float t, float a, float b) { return a + t * (b - a); }
    public static double m_14139_(double t, double a, double b) { return a + t * (b - a); }
    /**
     * Exact sine here, while Minecraft reads a lookup table.
     */
    public static float m_14031_(float v) { return (float) Math.sin(v); }
}
