package com.example.examplemod;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Draws the floating block and the anti-gravity TNT as the block they stand for.
 */
public class FloatingBlockRenderer extends EntityRenderer<Entity> {

    private final BlockRenderDispatcher blocks;

    public FloatingBlockRenderer(EntityRendererProvider.Context ctx) {
        super(ctx);
        this.blocks = ctx.m_234597_();
    }

    @Override
    public void m_7392_(Entity entity, float yaw, float partialTick, PoseStack pose,
                        MultiBufferSource buffers, int light) {
        BlockState state = stateOf(entity);
        if (state != null) {
            pose.m_85836_();
            // The block model spans 0..1 from its corner; the entity stands at the bottom centre.
            pose.m_85837_(-0.5, 0.0, -0.5);
            blocks.m_110912_(state, pose, buffers, light, OverlayTexture.f_118083_);
            pose.m_85849_();
        }
        super.m_7392_(entity, yaw, partialTick, pose, buffers, light);
    }

    private static BlockState stateOf(Entity entity) {
        if (entity instanceof AntiGravityBlockEntity block) return block.getBlockState();
        if (entity instanceof AntiGravityTntEntity) return ModBlocks.ANTYGRAVITY_TNT.get().m_49966_();
        return null;
    }

    @Override
    public ResourceLocation m_5478_(Entity entity) {
        // Block models take their textures from the block atlas.
        return Compat.mcRl("textures/atlas/blocks.png");
    }
}
