package com.example.examplemod;

/**
 * Effects a gravity structure can project. NONE must stay first: the console's client data starts
 * at 0 and is compared with ordinals.
 */
public enum GravityStructureEffect {
    NONE(0, 0x8040FF),
    DISABLE(1, 0xA0A0A0),
    SAFE_LANDING(2, 0x55FF77),
    INVERSION(3, 0xA85CF0),
    FILTRATION(4, 0xFF5555);

    private final int minLevel;
    private final int color;

    GravityStructureEffect(int minLevel, int color) {
        this.minLevel = minLevel;
        this.color = color;
    }

    /** Lowest tier that may pick this effect. */
    public int minLevel() { return minLevel; }

    /** 0xRRGGBB for the core's glow and the console message. */
    public int color() { return color; }

    public String key() {
        return "gui.antygravity.effect." + name().toLowerCase(java.util.Locale.ROOT);
    }

    /** A missing NBT key reads "", which gives NONE like any other unknown name. */
    public static GravityStructureEffect byName(String name) {
        for (GravityStructureEffect e : values()) {
            if (e.name().equals(name)) return e;
        }
        return NONE;
    }
}
