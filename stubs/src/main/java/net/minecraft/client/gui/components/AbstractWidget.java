// Stand-in for Minecraft: a rectangular GUI element with a label.
package net.minecraft.client.gui.components;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public abstract class AbstractWidget {
    private final int x, y, width, height;
    private final Component message;

    public AbstractWidget(int x, int y, int width, int height, Component message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    /** A filled box with the label centred. */
    public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        // Always drawn as a flat fill, unlike Minecraft's textured widgets that check visibility.
        g.m_280509_(x, y, x + width, y + height, 0xFF6F6F6F);
        Font f = Minecraft.m_91087_().f_91062_;
        g.m_280430_(f, message, x + (width - f.m_92852_(message)) / 2, y + (height - 8) / 2, 0xFFFFFF);
    }
}
