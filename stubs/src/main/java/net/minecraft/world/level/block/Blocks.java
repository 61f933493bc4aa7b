// Stand-in for Minecraft: the vanilla blocks the mod names.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.registries.ForgeRegistries;

public final class Blocks {
    public static final Block f_50016_ = reg("air", 0);
    /**
     * A plain Block, where Minecraft's glass has its own class.
     */
    public static final Block f_50210_ = reg("glass", 0.3F);

    private static Block reg(String name, float strength) {
        Block b = new Block(BlockBehaviour.Properties.m_284310_().m_60978_(strength));
        ForgeRegistries.BLOCKS.register(new ResourceLocation(name), b);
        return b;
    }
}
