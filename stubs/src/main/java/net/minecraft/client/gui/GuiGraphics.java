// Stand-in for Minecraft: 2D drawing for screens, recorded as text lines.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.network.chat.Component;

import org.joml.Vector3f;

public class GuiGraphics {
    /** Each call, e.g. "fill 0,0,176,204 #ff202020" or "text 'Tier: I' 8,20 #ffffff". */
    public final List<String> lines = new ArrayList<>();
    private final PoseStack pose = new PoseStack();

    public PoseStack m_280168_() {
        return pose;
    }

    public void m_280509_(int x1, int y1, int x2, int y2, int color) {
        lines.add("fill " + at(x1, y1) + "," + at(x2, y2) + " #" + Integer.toHexString(color));
    }

    public int m_280614_(Font font, Component text, int x, int y, int color, boolean shadow) {
        lines.add("text '" + text.getString() + "' " + at(x, y) + " #" + Integer.toHexString(color));
        return x + font.m_92852_(text);
    }

    public int m_280430_(Font font, Component text, int x, int y, int color) {
        return m_280614_(font, text, x, y, color, true);
    }

    /** The point through the current pose, as "x,y". */
    private String at(int x, int y) {
        Vector3f v = pose.m_85850_().m_252922_().transformPosition(new Vector3f(x, y, 0));
        return Math.round(v.x) + "," + Math.round(v.y);
    }
}
