// Stand-in for Minecraft: a baked model part made of boxes.
package net.minecraft.client.model.geom;

import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

public final class ModelPart {
    /** Each box: x, y, z, w, h, d in model units (1/16 block), then u0, v0, u1, v1. */
    private final List<float[]> cubes;
    private final Map<String, ModelPart> children;

    public ModelPart(List<float[]> cubes, Map<String, ModelPart> children) {
        this.cubes = cubes;
        this.children = children;
    }

    public ModelPart m_171324_(String name) {
        ModelPart p = children.get(name);
        if (p == null) throw new NoSuchElementException("no part " + name);
        return p;
    }

    /** Draws each box as 6 quads, then the children. */
    public void m_104306_(PoseStack pose, VertexConsumer vc, int light, int overlay,
                          float r, float g, float b, float a) {
        Matrix4f m = pose.m_85850_().m_252922_();
        Matrix3f nm = pose.m_85850_().m_252943_();
        for (float[] c : cubes) {
            float[] lo = {c[0] / 16, c[1] / 16, c[2] / 16};
            float[] hi = {(c[0] + c[3]) / 16, (c[1] + c[4]) / 16, (c[2] + c[5]) / 16};
            // Face on axis ax, low or high side; the other two axes walk the quad's corners.
            for (int ax = 0; ax < 3; ax++) {
                for (int side = 0; side < 2; side++) {
                    float[] p = new float[3];
                    float[] n = new float[3];
                    p[ax] = side == 0 ? lo[ax] : hi[ax];
                    n[ax] = side == 0 ? -1 : 1;
                    int s = (ax + 1) % 3, t = (ax + 2) % 3;
                    for (int k = 0; k < 4; k++) {
                        boolean su = k == 1 || k == 2, tv = k >= 2;
                        p[s] = su ? hi[s] : lo[s];
                        p[t] = tv ? hi[t] : lo[t];
                        vc.m_252986_(m, p[0], p[1], p[2]).m_85950_(r, g, b, a)
                                .m_7421_(su ? c[8] : c[6], tv ? c[9] : c[7])
                                .m_86008_(overlay).m_85969_(light)
                                .m_252939_(nm, n[0], n[1], n[2]).m_5752_();
                    }
                }
            }
        }
        for (ModelPart child : children.values()) {
            child.m_104306_(pose, vc, light, overlay, r, g, b, a);
        }
    }
}
