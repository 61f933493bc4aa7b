// Stand-in for Minecraft: block states to and from NBT.
package net.minecraft.nbt;

import net.minecraft.core.HolderGetter;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraftforge.registries.ForgeRegistries;

public final class NbtUtils {
    public static CompoundTag m_129202_(BlockState state) {
        CompoundTag tag = new CompoundTag();
        tag.m_128359_("Name", String.valueOf(ForgeRegistries.BLOCKS.getKey(state.m_60734_())));
        CompoundTag props = new CompoundTag();
        state.m_61148_().forEach((p, v) -> props.m_128359_(p.m_61708_(), v.toString()));
        // Properties is written even for a state with none, while Minecraft leaves it out then.
        tag.m_128365_("Properties", props);
        return tag;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static BlockState m_247651_(HolderGetter<Block> blocks, CompoundTag tag) {
        Block block = blocks.get(new ResourceLocation(tag.m_128461_("Name")));
        if (block == null) return Blocks.f_50016_.m_49966_();
        BlockState state = block.m_49966_();
        CompoundTag props = tag.m_128469_("Properties");
        for (Property p : state.m_61148_().keySet()) {
            Comparable v = (Comparable) p.m_6215_(props.m_128461_(p.m_61708_())).orElse(null);
            if (v != null) state = state.m_61124_(p, v);
        }
        return state;
    }
}
