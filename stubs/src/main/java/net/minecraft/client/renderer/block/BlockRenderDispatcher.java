// Stand-in for Minecraft: draws block states.
package net.minecraft.client.renderer.block;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.world.level.block.state.BlockState;

public class BlockRenderDispatcher {
    /** A full block, 0..1 on each axis. */
    private static final ModelPart CUBE =
            new ModelPart(List.of(new float[] {0, 0, 0, 16, 16, 16, 0, 0, 1, 1}), Map.of());

    /** Every state drawn, in order. */
    public final List<BlockState> rendered = new ArrayList<>();

    public void m_110912_(BlockState state, PoseStack pose, MultiBufferSource buffers,
                          int light, int overlay) {
        rendered.add(state);
        // Any state draws as one full solid cube here, while Minecraft draws the state's own
        // model.
        CUBE.m_104306_(pose, buffers.m_6299_(RenderType.SOLID), light, overlay, 1, 1, 1, 1);
    }
}
