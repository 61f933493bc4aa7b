// Stand-in for Minecraft: an unbaked model part.
package net.minecraft.client.model.geom.builders;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;

public final class PartDefinition {
    private final List<float[]> cubes;
    private final Map<String, PartDefinition> children = new LinkedHashMap<>();

    PartDefinition(List<float[]> cubes) {
        this.cubes = cubes;
    }

    /** Only the identity pose exists, so the pose adds no transform. */
    public PartDefinition m_171599_(String name, CubeListBuilder cubes, PartPose pose) {
        PartDefinition p = new PartDefinition(new ArrayList<>(cubes.cubes));
        children.put(name, p);
        return p;
    }

    /** Texture offsets become 0..1 coordinates on a texW x texH sheet. */
    ModelPart bake(int texW, int texH) {
        List<float[]> baked = new ArrayList<>();
        for (float[] c : cubes) {
            baked.add(new float[] {c[0], c[1], c[2], c[3], c[4], c[5],
                    c[6] / texW, c[7] / texH, (c[6] + c[3]) / texW, (c[7] + c[4]) / texH});
        }
        Map<String, ModelPart> kids = new LinkedHashMap<>();
        children.forEach((name, p) -> kids.put(name, p.bake(texW, texH)));
        return new ModelPart(baked, kids);
    }
}
