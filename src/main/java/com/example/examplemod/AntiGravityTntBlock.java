/*
 * A block that, when ignited on the server, gives way to a rising AntiGravityTntEntity in its own
 * spot and plays the lift sound there.
 */
package com.example.examplemod;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

/** TNT that falls upward once lit; CommonEvents.onRightClickBlock lights it. */
public class AntiGravityTntBlock extends Block {

    public AntiGravityTntBlock(BlockBehaviour.Properties props) {
        super(props);
    }

    public static void ignite(Level level, BlockPos pos) {
        // Client levels return at once, so only the server removes the block and spawns the
        // entity.
        if (level.f_46443_) return;
        level.m_7471_(pos, false);
        // The entity stands at the bottom centre of the cell the block left empty.
        double x = pos.m_123341_() + 0.5, y = pos.m_123342_(), z = pos.m_123343_() + 0.5;
        AntiGravityTntEntity tnt = new AntiGravityTntEntity(ModEntities.ANTYGRAVITY_TNT.get(), level);
        tnt.m_6034_(x, y, z);
        level.m_7967_(tnt);
        level.m_6263_(null, x, y, z, ModSounds.TNT_LIFT.get(), SoundSource.BLOCKS, 1.0F, 1.0F);
    }
}
