// Stand-in for Minecraft: shape helpers.
package net.minecraft.world.phys.shapes;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.phys.AABB;

public final class Shapes {
    public static VoxelShape m_83144_() { return new VoxelShape(List.of(new AABB(0, 0, 0, 1, 1, 1))); }

    /**
     * Concatenates the boxes; Minecraft merges them into one shape.
     */
    public static VoxelShape m_83124_(VoxelShape first, VoxelShape... more) {
        List<AABB> all = new ArrayList<>(first.m_83299_());
        for (VoxelShape s : more) all.addAll(s.m_83299_());
        return new VoxelShape(all);
    }
}
