// Stand-in for Minecraft: an unbaked model, a tree of parts.
package net.minecraft.client.model.geom.builders;

import java.util.List;

public final class MeshDefinition {
    private final PartDefinition root = new PartDefinition(List.of());

    public PartDefinition m_171576_() {
        return root;
    }
}
