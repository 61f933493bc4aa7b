// Stand-in for Minecraft: text style (colour only).
package net.minecraft.network.chat;

public final class Style {
    public static final Style f_131099_ = new Style(null);
    private final TextColor color;

    private Style(TextColor color) { this.color = color; }
    public Style m_131148_(TextColor c) { return new Style(c); }
}
