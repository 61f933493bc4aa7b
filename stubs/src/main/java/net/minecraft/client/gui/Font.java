// Stand-in for Minecraft: text measuring and drawing, 6 px per character, 9 px high.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.network.chat.Component;

import org.joml.Matrix4f;

public class Font {
    public enum DisplayMode { NORMAL, SEE_THROUGH }

    public int m_92852_(Component text) {
        return 6 * text.getString().length();
    }

    /** Draws the text's box as one quad; returns the x after the text. */
    public int m_272077_(Component text, float x, float y, int color, boolean shadow, Matrix4f pose,
                         MultiBufferSource buffers, DisplayMode mode, int bgColor, int light) {
        float w = m_92852_(text);
        VertexConsumer vc = buffers.m_6299_(
                mode == DisplayMode.SEE_THROUGH ? RenderType.TEXT_SEE_THROUGH : RenderType.TEXT);
        float a = (color >>> 24) / 255F, r = (color >> 16 & 0xFF) / 255F;
        float g = (color >> 8 & 0xFF) / 255F, b = (color & 0xFF) / 255F;
        float[][] corners = {{x, y}, {x, y + 9}, {x + w, y + 9}, {x + w, y}};
        for (float[] c : corners) {
            vc.m_252986_(pose, c[0], c[1], 0).m_85950_(r, g, b, a).m_7421_(0, 0).m_85969_(light).m_5752_();
        }
        return (int) (x + w);
    }
}
