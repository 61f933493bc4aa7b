package com.example.examplemod;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.entity.IEntityAdditionalSpawnData;
import net.minecraftforge.network.NetworkHooks;

/** A block falling upward; it settles under the first ceiling or drops as an item. */
public class AntiGravityBlockEntity extends Entity implements IEntityAdditionalSpawnData {

    /** Ticks a block may rise before it gives up and drops. */
    private static final int MAX_AGE = 600;

    private BlockState blockState = Blocks.f_50016_.m_49966_();

    public AntiGravityBlockEntity(EntityType<? extends AntiGravityBlockEntity> type, Level level) {
        super(type, level);
    }

    /**
     * Turns the block at pos into a rising entity. Air, blocks with a block entity, unbreakable
     * blocks and blocks an anchor protects stay put.
     */
    public static boolean lift(Level level, BlockPos pos) {
        BlockState state = level.m_8055_(pos);
        if (state.m_60795_() || state.m_155947_() || state.m_60800_(level, pos) < 0
                || GravityAnchorBlockEntity.isProtected(level, pos)) {
            return false;
        }
        level.m_7471_(pos, false);
        AntiGravityBlockEntity e = new AntiGravityBlockEntity(ModEntities.ANTYGRAWITACYJNY_BLOK.get(), level);
        e.blockState = state;
        e.m_6034_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5);
        level.m_7967_(e);
        return true;
    }

    public BlockState getBlockState() { return blockState; }

    /** One tick of falling upward: +0.04, move, drag 0.98. Gives the speed it moved with. */
    static double rise(Entity e) {
        Vec3 m = e.m_20184_();
        e.m_20334_(m.f_82479_, m.f_82480_ + 0.04, m.f_82481_);
        e.m_6478_(MoverType.SELF, e.m_20184_());
        e.m_20256_(e.m_20184_().m_82490_(0.98));
        return m.f_82480_ + 0.04;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        double rise = rise(this);
        Level level = Compat.level(this);
        if (level.f_46443_) return;
        if (f_19863_ && rise > 0) {
            BlockPos at = Compat.blockPos(m_20185_(), m_20186_() + m_20206_() / 2.0, m_20189_());
            if (Compat.replaceable(level.m_8055_(at))) level.m_7731_(at, blockState, 3);
            else m_19998_(blockState.m_60734_());
            m_146870_();
        } else if (f_19797_ > MAX_AGE) {
            m_19998_(blockState.m_60734_());
            m_146870_();
        }
    }

    @Override
    protected void m_8097_() {}

    @Override
    protected void m_7380_(CompoundTag tag) {
        tag.m_128365_("BlockState", NbtUtils.m_129202_(blockState));
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        blockState = NbtUtils.m_247651_(Compat.level(this).m_246945_(Registries.f_256747_),
                tag.m_128469_("BlockState"));
    }

    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    /** The client renders the carried state, so it travels with the spawn packet. */
    @Override
    public void writeSpawnData(FriendlyByteBuf buf) {
        buf.m_130130_(Block.m_49956_(blockState));
    }

    @Override
    public void readSpawnData(FriendlyByteBuf buf) {
        blockState = Block.m_49803_(buf.m_130242_());
    }
}
