// Stand-in for Minecraft: chat colours.
package net.minecraft;

public enum ChatFormatting {
    /**
     * Only three of Minecraft's colours exist here.
     */
    RED(0xFF5555), GOLD(0xFFAA00), GRAY(0xAAAAAA);

    private final int color;

    ChatFormatting(int color) { this.color = color; }
    public Integer m_126665_() { return color; }
}
