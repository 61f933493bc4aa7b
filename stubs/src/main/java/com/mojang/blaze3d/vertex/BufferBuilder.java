// Stand-in for Minecraft: a vertex buffer that records what is drawn.
package com.mojang.blaze3d.vertex;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Vector3f;

public class BufferBuilder implements VertexConsumer {
    /** Transformed position of each ended vertex, in drawing order. */
    public final List<Vector3f> vertices = new ArrayList<>();
    private Vector3f pending;

    @Override
    public VertexConsumer m_252986_(Matrix4f pose, float x, float y, float z) {
        pending = pose.transformPosition(new Vector3f(x, y, z));
        return this;
    }

    // Only the position is kept; the other elements are accepted as given.
    @Override public VertexConsumer m_85950_(float r, float g, float b, float a) { return this; }
    @Override public VertexConsumer m_7421_(float u, float v) { return this; }
    @Override public VertexConsumer m_86008_(int overlay) { return this; }
    @Override public VertexConsumer m_85969_(int light) { return this; }
    @Override public VertexConsumer m_252939_(Matrix3f normal, float x, float y, float z) { return this; }

    @Override
    public void m_5752_() {
        vertices.add(Objects.requireNonNull(pending, "vertex ended without a position"));
        pending = null;
    }
}
