// Stand-in for Minecraft: the item form of a block.
package net.minecraft.world.item;

import net.minecraft.world.level.block.Block;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Properties props) {
        super(props);
        this.block = block;
        f_41373_.put(block, this);
    }
    @Override public String m_5524_() { return block.m_7705_(); }
}
