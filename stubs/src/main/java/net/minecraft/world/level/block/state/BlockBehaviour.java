// Stand-in for Minecraft: block behaviour and its properties.
package net.minecraft.world.level.block.state;

import java.util.function.ToIntFunction;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public abstract class BlockBehaviour {
    protected final Properties f_60439_;

    protected BlockBehaviour(Properties props) { f_60439_ = props; }

    public VoxelShape m_5940_(BlockState s, BlockGetter level, BlockPos pos, CollisionContext ctx) {
        return Shapes.m_83144_();
    }
    public RenderShape m_7514_(BlockState state) { return RenderShape.MODEL; }
    public boolean m_7899_(BlockState state) { return false; }
    public int m_6378_(BlockState state, BlockGetter level, BlockPos pos, Direction side) { return 0; }

    public static class Properties {
        float destroyTime;

        public float destroyTime() { return destroyTime; }

        public static Properties m_284310_() { return new Properties(); }
        /**
         * Keeps only the destroy time; the resistance, like the values given to the setters below,
         * is dropped here, whereas Minecraft's Properties records each one.
         */
        public Properties m_60913_(float destroyTime, float resistance) { this.destroyTime = destroyTime; return this; }
        public Properties m_60978_(float strength) { return m_60913_(strength, strength); }
        public Properties m_60918_(SoundType sound) { return this; }
        public Properties m_60999_() { return this; }
        public Properties m_60955_() { return this; }
        public Properties m_60911_(float friction) { return this; }
        public Properties m_60953_(ToIntFunction<BlockState> light) { return this; }
    }
}
