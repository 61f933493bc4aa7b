// Stand-in for Minecraft: draws a kind of entity.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public abstract class EntityRenderer<T extends Entity> {
    protected EntityRenderer(EntityRendererProvider.Context ctx) {}

    /** The base draws nothing of its own. */
    public void m_7392_(T entity, float yaw, float partialTick, PoseStack pose,
                        MultiBufferSource buffers, int light) {}

    public abstract ResourceLocation m_5478_(T entity);
}
