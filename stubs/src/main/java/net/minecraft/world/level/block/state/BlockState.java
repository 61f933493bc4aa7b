// Stand-in for Minecraft: a block with property values.
package net.minecraft.world.level.block.state;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.state.properties.Property;

public final class BlockState {
    private final Block block;
    private final Map<Property<?>, Comparable<?>> values;

    public BlockState(Block block, Map<Property<?>, Comparable<?>> values) {
        this.block = block;
        this.values = Collections.unmodifiableMap(values);
    }
    public Block m_60734_() { return block; }
    public boolean m_60713_(Block b) { return block == b; }
    public boolean m_60795_() { return block == Blocks.f_50016_; }
    public boolean m_155947_() { return block instanceof EntityBlock; }
    /**
     * Counts only air as replaceable here; Minecraft also lets states such as water or tall grass
     * be replaced.
     */
    public boolean m_247087_() { return m_60795_(); }
    public boolean m_204336_(TagKey<Block> tag) { return block.tags.contains(tag); }
    public float m_60800_(BlockGetter level, BlockPos pos) { return block.destroyTime(); }
    public int m_60746_(BlockGetter level, BlockPos pos, Direction side) { return block.m_6378_(this, level, pos, side); }
    public Map<Property<?>, Comparable<?>> m_61148_() { return values; }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T m_61143_(Property<T> p) {
        if (!values.containsKey(p)) throw new IllegalArgumentException("No property " + p.m_61708_());
        return (T) values.get(p);
    }
    public <T extends Comparable<T>, V extends T> BlockState m_61124_(Property<T> p, V v) {
        m_61143_(p);
        Map<Property<?>, Comparable<?>> next = new LinkedHashMap<>(values);
        next.put(p, v);
        // Builds a new object on each call, so states match only through equals; Minecraft returns
        // a shared cached instance.
        return new BlockState(block, next);
    }
    @Override public boolean equals(Object o) {
        return o instanceof BlockState s && s.block == block && s.values.equals(values);
    }
    @Override public int hashCode() { return block.hashCode() * 31 + values.hashCode(); }
    @Override public String toString() { return block.m_7705_() + values; }
}
