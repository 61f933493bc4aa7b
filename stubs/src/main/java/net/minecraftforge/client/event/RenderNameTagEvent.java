// Stand-in for Forge: fired before an entity's name tag is drawn.
package net.minecraftforge.client.event;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.event.entity.EntityEvent;

/** The game reads the result: DENY hides the default tag. */
public class RenderNameTagEvent extends EntityEvent {
    /**
     * Fixed at construction here; Forge's event also offers setContent to change the drawn text.
     */
    private final Component content;
    private final float partialTick;
    private final PoseStack poseStack;
    private final MultiBufferSource buffers;
    private final int packedLight;

    public RenderNameTagEvent(Entity entity, Component content, float partialTick,
                              PoseStack poseStack, MultiBufferSource buffers, int packedLight) {
        super(entity);
        this.content = content;
        this.partialTick = partialTick;
        this.poseStack = poseStack;
        this.buffers = buffers;
        this.packedLight = packedLight;
    }

    public Component getContent() { return content; }
    public float getPartialTick() { return partialTick; }
    public PoseStack getPoseStack() { return poseStack; }
    public MultiBufferSource getMultiBufferSource() { return buffers; }
    public int getPackedLight() { return packedLight; }
}
