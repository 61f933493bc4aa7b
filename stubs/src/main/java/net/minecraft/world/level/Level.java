// Stand-in for Minecraft: a level (dimension) with a block map, block entities, entities and game
// time. Sounds, particles and explosions are recorded, not played.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderGetter;
import net.minecraft.core.Registry;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.registries.ForgeRegistries;

public class Level implements BlockGetter {
    public static final ResourceKey<Level> f_46428_ = key("overworld");
    public static final ResourceKey<Level> f_46429_ = key("the_nether");

    public enum ExplosionInteraction { NONE, BLOCK, MOB, TNT }

    public record Sound(SoundEvent sound, double x, double y, double z, float pitch) {}
    public record Particle(ParticleOptions type, double x, double y, double z) {}
    public record Explosion(Entity source, double x, double y, double z, float power) {}

    public final boolean f_46443_;
    public final RandomSource f_46441_ = RandomSource.m_216327_();
    private final ResourceKey<Level> dimension;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    private long gameTime;
    public final List<Sound> sounds = new ArrayList<>();
    public final List<Particle> particles = new ArrayList<>();
    public final List<Explosion> explosions = new ArrayList<>();

    public Level(ResourceKey<Level> dimension, boolean clientSide) {
        this.dimension = dimension;
        this.f_46443_ = clientSide;
    }
    private static ResourceKey<Level> key(String name) {
        return ResourceKey.m_135785_(ResourceKey.m_135788_("dimension"), new ResourceLocation(name));
    }

    public ResourceKey<Level> m_46472_() { return dimension; }
    public long m_46467_() { return gameTime; }
    public DamageSources m_269111_() { return DamageSources.INSTANCE; }
    @SuppressWarnings("unchecked")
    public <T> HolderGetter<T> m_246945_(ResourceKey<? extends Registry<? extends T>> registry) {
        // Gives the block registry whatever registry key is asked for, where Minecraft looks up
        // the registry that the key names.
        return id -> (T) ForgeRegistries.BLOCKS.getValue(id);
    }

    @Override public BlockState m_8055_(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_());
    }
    @Override public BlockEntity m_7702_(BlockPos pos) { return blockEntities.get(pos); }

    /** Sets a block; an EntityBlock gets its block entity, and the old one is removed. */
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        // Returns true even when nothing changes, and runs no onPlace, onRemove or neighbour
        // updates, unlike Minecraft's setBlock.
        BlockState old = m_8055_(pos);
        if (state.m_60795_()) blocks.remove(pos); else blocks.put(pos, state);
        if (old.m_60734_() != state.m_60734_() || !(state.m_60734_() instanceof EntityBlock)) {
            BlockEntity gone = blockEntities.remove(pos);
            if (gone != null) gone.m_7651_();
            if (state.m_60734_() instanceof EntityBlock eb) {
                BlockEntity be = eb.m_142194_(pos, state);
                if (be != null) {
                    be.m_142339_(this);
                    blockEntities.put(pos, be);
                    be.onLoad();
                }
            }
        } else if (m_7702_(pos) != null) {
            m_7702_(pos).m_155250_(state);
        }
        // Clients hear of block changes, as chunk updates carry them.
        Level client = client();
        if ((flags & 2) != 0 && client != null) client.m_7731_(pos, state, flags);
        return true;
    }
    public boolean m_46597_(BlockPos pos, BlockState state) { return m_7731_(pos, state, 3); }
    /**
     * Always leaves air and ignores the moving flag, where Minecraft leaves the fluid found there,
     * such as water.
     */
    public boolean m_7471_(BlockPos pos, boolean moving) { return m_7731_(pos, Blocks.f_50016_.m_49966_(), 3); }
    /**
     * Empty here, whereas Minecraft tells the six neighbouring blocks of the change.
     */
    public void m_46672_(BlockPos pos, Block block) {}

    /** Sends a block entity's update packet to the client level of this dimension. */
    public void m_7260_(BlockPos pos, BlockState old, BlockState now, int flags) {
        Level client = client();
        BlockEntity be = m_7702_(pos);
        if (client == null || be == null || be.m_58483_() == null) return;
        BlockEntity twin = client.m_7702_(pos);
        if (twin != null) twin.m_142466_(((net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket)
                be.m_58483_()).m_131708_());
    }
    private Level client() {
        Minecraft mc = Minecraft.m_91087_();
        return !f_46443_ && mc != null && mc.f_91073_ != null && mc.f_91073_.dimension.equals(dimension)
                ? mc.f_91073_ : null;
    }

    /** Adds an entity where it stands; its previous position starts there too. */
    public boolean m_7967_(Entity e) {
        e.f_19790_ = e.m_20185_();
        e.f_19791_ = e.m_20186_();
        e.f_19792_ = e.m_20189_();
        entities.add(e);
        return true;
    }
    public Entity m_6815_(int id) {
        for (Entity e : entities) if (e.m_19879_() == id) return e;
        return null;
    }
    public List<Entity> m_6249_(Entity except, AABB box, Predicate<? super Entity> filter) {
        List<Entity> out = new ArrayList<>();
        for (Entity e : entities) {
            if (e != except && !e.m_213877_() && e.m_20191_().m_82381_(box) && filter.test(e)) out.add(e);
        }
        return out;
    }
    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) {
        List<T> out = new ArrayList<>();
        for (Entity e : m_6249_(null, box, type::isInstance)) out.add(type.cast(e));
        return out;
    }
    /**
     * Always empty, so no entity ever blocks another here, unlike boats in Minecraft.
     */
    public List<VoxelShape> m_183134_(Entity e, AABB box) { return List.of(); }

    /** Boxes of the non-air blocks that the box touches. */
    public List<AABB> blockBoxes(AABB box) {
        List<AABB> out = new ArrayList<>();
        // Only the cells the box spans are looked at, not the whole block map.
        for (int x = (int) Math.floor(box.f_82288_); x <= Math.floor(box.f_82291_); x++) {
            for (int y = (int) Math.floor(box.f_82289_); y <= Math.floor(box.f_82292_); y++) {
                for (int z = (int) Math.floor(box.f_82290_); z <= Math.floor(box.f_82293_); z++) {
                    AABB b = new AABB(x, y, z, x + 1, y + 1, z + 1);
                    if (blocks.containsKey(new BlockPos(x, y, z)) && b.m_82381_(box)) out.add(b);
                }
            }
        }
        return out;
    }
    /**
     * Counts every stored block as a full cube and leaves out entity shapes and the world border,
     * which Minecraft's check includes.
     */
    public boolean m_45756_(Entity e, AABB box) { return blockBoxes(box).isEmpty(); }

    public void m_6263_(Player except, double x, double y, double z, SoundEvent sound, SoundSource src,
                        float volume, float pitch) {
        // Records the sound on either side and drops the excluded player, volume and source, which
        // Minecraft uses to pick listeners and loudness.
        sounds.add(new Sound(sound, x, y, z, pitch));
    }
    public void m_5594_(Player except, BlockPos pos, SoundEvent sound, SoundSource src, float volume, float pitch) {
        m_6263_(except, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, sound, src, volume, pitch);
    }
    public void m_7785_(double x, double y, double z, SoundEvent sound, SoundSource src, float volume, float pitch,
                        boolean delay) {
        if (f_46443_) sounds.add(new Sound(sound, x, y, z, pitch));
    }
    public void m_7106_(ParticleOptions type, double x, double y, double z, double dx, double dy, double dz) {
        if (f_46443_) particles.add(new Particle(type, x, y, z));
    }
    public void m_254849_(Entity source, double x, double y, double z, float power, ExplosionInteraction how) {
        // Only records the explosion; no block breaks and no entity is hurt or pushed, unlike
        // Minecraft.
        explosions.add(new Explosion(source, x, y, z, power));
    }

    /** One game tick: time, block entity tickers, entities, and on the client the blocks' animation. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void tick() {
        gameTime++;
        for (BlockEntity be : new ArrayList<>(blockEntities.values())) {
            BlockState state = m_8055_(be.m_58899_());
            BlockEntityTicker ticker = ((EntityBlock) state.m_60734_()).m_142354_(this, state, be.m_58903_());
            if (ticker != null) ticker.m_155252_(this, be.m_58899_(), state, be);
        }
        for (Entity e : new ArrayList<>(entities)) if (!e.m_213877_()) e.m_8119_();
        entities.removeIf(Entity::m_213877_);
        if (f_46443_) {
            for (Map.Entry<BlockPos, BlockState> b : new ArrayList<>(blocks.entrySet())) {
                b.getValue().m_60734_().m_214162_(b.getValue(), this, b.getKey(), f_46441_);
            }
        }
    }
    public List<Entity> entities() { return entities; }
}
