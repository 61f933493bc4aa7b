package com.example.examplemod;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkHooks;

/** Lit anti-gravity TNT: rises instead of falling, bumps off ceilings, explodes after its fuse. */
public class AntiGravityTntEntity extends Entity {

    private int fuse = 80;

    public AntiGravityTntEntity(EntityType<? extends AntiGravityTntEntity> type, Level level) {
        super(type, level);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        boolean rising = m_20184_().f_82480_ > 0;
        double rise = AntiGravityBlockEntity.rise(this);
        if (f_19863_ && rising) {
            // A block above stopped the rise: the TNT bounces back down at half speed. Resting
            // against the ceiling it has no rise to stop.
            Compat.level(this).m_6263_(null, m_20185_(), m_20186_(), m_20189_(),
                    ModSounds.TNT_BUMP.get(), SoundSource.BLOCKS, 1.0F, 1.0F);
            m_20334_(m_20184_().f_82479_, -rise * 0.5, m_20184_().f_82481_);
        }
        if (--fuse <= 0) {
            m_146870_();
            if (!Compat.level(this).f_46443_) {
                Compat.explodeTnt(this, Compat.level(this),
                        m_20185_(), m_20186_() + m_20206_() / 16.0, m_20189_(), 4.0F);
            }
        }
    }

    public int getFuse() { return fuse; }

    @Override
    protected void m_8097_() {}

    @Override
    protected void m_7380_(CompoundTag tag) {
        tag.m_128376_("Fuse", (short) fuse);
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        fuse = tag.m_128448_("Fuse");
    }

    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }
}
