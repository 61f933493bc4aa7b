// Stand-in for Minecraft: the placement of a model part (only the identity is used).
package net.minecraft.client.model.geom;

public final class PartPose {
    public static final PartPose f_171404_ = new PartPose();

    private PartPose() {}
}
