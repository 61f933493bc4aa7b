// Stand-in for Forge: fired around drawing a living entity.
package net.minecraftforge.client.event;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.entity.living.LivingEvent;

/**
 * Carries no renderer, unlike Forge's event, which returns it from getRenderer.
 */
public abstract class RenderLivingEvent<T extends LivingEntity, M> extends LivingEvent {
    private final float partialTick;
    private final PoseStack poseStack;
    private final MultiBufferSource buffers;
    private final int packedLight;

    protected RenderLivingEvent(T entity, float partialTick, PoseStack poseStack,
                                MultiBufferSource buffers, int packedLight) {
        super(entity);
        this.partialTick = partialTick;
        this.poseStack = poseStack;
        this.buffers = buffers;
        this.packedLight = packedLight;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T getEntity() { return (T) super.getEntity(); }
    public float getPartialTick() { return partialTick; }
    public PoseStack getPoseStack() { return poseStack; }
    public MultiBufferSource getMultiBufferSource() { return buffers; }
    public int getPackedLight() { return packedLight; }

    /**
     * Cannot be cancelled here; in Forge, cancelling Pre skips drawing the entity.
     */
    public static class Pre<T extends LivingEntity, M> extends RenderLivingEvent<T, M> {
        public Pre(T entity, float partialTick, PoseStack poseStack, MultiBufferSource buffers,
                   int packedLight) {
            super(entity, partialTick, poseStack, buffers, packedLight);
        }
    }

    public static class Post<T extends LivingEntity, M> extends RenderLivingEvent<T, M> {
        public Post(T entity, float partialTick, PoseStack poseStack, MultiBufferSource buffers,
                    int packedLight) {
            super(entity, partialTick, poseStack, buffers, packedLight);
        }
    }
}
