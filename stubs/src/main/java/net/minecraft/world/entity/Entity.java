// Stand-in for Minecraft: an entity that has a position, motion, a box, collides with blocks,
// falls and carries capabilities and persistent data.
package net.minecraft.world.entity;

import java.util.List;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.core.BlockPos;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.EntityEvent;

public abstract class Entity implements ICapabilityProvider {
    private static int nextId = 1;
    private final EntityType<?> type;
    private final Level level;
    private final List<ICapabilityProvider> capabilities;
    private final RandomSource random = RandomSource.m_216327_();
    private int id = nextId++;
    private double x, y, z;
    public double f_19790_, f_19791_, f_19792_;
    private Vec3 deltaMovement = Vec3.f_82478_;
    private AABB bb;
    private EntityDimensions dimensions;
    private float eyeHeight;
    private Pose pose = Pose.STANDING;
    private boolean onGround, removed, noGravity, shiftKeyDown, customNameVisible;
    private Component customName;
    private float xRot;
    public float f_19860_, f_19789_, f_19788_;
    public boolean f_19862_, f_19863_, f_19864_;
    public int f_19797_;
    private CompoundTag persistentData;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        dimensions = type.m_20680_();
        eyeHeight = m_6380_(pose, dimensions);
        m_6034_(0, 0, 0);
        m_8097_();
        AttachCapabilitiesEvent<Entity> event = new AttachCapabilitiesEvent<>(Entity.class, this);
        MinecraftForge.EVENT_BUS.post(event);
        capabilities = List.copyOf(event.getCapabilities().values());
    }

    protected void m_8097_() {}
    protected void m_7378_(CompoundTag tag) {}
    protected void m_7380_(CompoundTag tag) {}
    public Packet<ClientGamePacketListener> m_5654_() { return null; }

    /**
     * Writes only the subclass data; Minecraft's save also stores position, motion, rotation, name
     * and Forge's persistent data and capabilities, and its load reads them back.
     */
    public CompoundTag m_20240_(CompoundTag tag) { m_7380_(tag); return tag; }
    public void m_20258_(CompoundTag tag) { m_7378_(tag); }

    @Override public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        for (ICapabilityProvider p : capabilities) {
            LazyOptional<T> found = p.getCapability(cap, side);
            if (found.isPresent()) return found;
        }
        return LazyOptional.empty();
    }
    public CompoundTag getPersistentData() {
        if (persistentData == null) persistentData = new CompoundTag();
        return persistentData;
    }

    public EntityType<?> m_6095_() { return type; }
    public Level m_9236_() { return level; }
    public int m_19879_() { return id; }
    public void m_20234_(int id) { this.id = id; }
    public RandomSource m_217043_() { return random; }
    public DamageSources m_269291_() { return level.m_269111_(); }
    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
    public Vec3 m_20182_() { return new Vec3(x, y, z); }
    public double m_20238_(Vec3 v) { return m_20182_().m_82557_(v); }
    public void m_6034_(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
        bb = dimensions.m_20393_(x, y, z);
    }
    public AABB m_20191_() { return bb; }
    public float m_20206_() { return dimensions.f_20378_; }
    public float m_20192_() { return eyeHeight; }
    public Vec3 m_20184_() { return deltaMovement; }
    public void m_20256_(Vec3 v) { deltaMovement = v; }
    public void m_20334_(double x, double y, double z) { m_20256_(new Vec3(x, y, z)); }
    public boolean m_20096_() { return onGround; }
    public void m_6853_(boolean v) { onGround = v; }
    public void m_183634_() { f_19789_ = 0; }
    public boolean m_20068_() { return noGravity; }
    public void m_20242_(boolean v) { noGravity = v; }
    public boolean m_6144_() { return shiftKeyDown; }
    public void m_20260_(boolean v) { shiftKeyDown = v; }
    public boolean m_20162_() { return false; }
    public boolean m_20163_() { return m_6144_(); }
    public boolean m_6047_() { return pose == Pose.CROUCHING; }
    public boolean m_5833_() { return false; }
    public Pose m_20089_() { return pose; }
    public void m_20124_(Pose p) { pose = p; }
    public float m_146909_() { return xRot; }
    public void m_146926_(float v) { xRot = v; }
    public boolean m_8077_() { return customName != null; }
    public void m_6593_(Component name) { customName = name; }
    public boolean m_20151_() { return customNameVisible; }
    public void m_20340_(boolean v) { customNameVisible = v; }
    public void m_146870_() { removed = true; }
    public boolean m_213877_() { return removed; }

    protected EntityDimensions m_6972_(Pose pose) { return type.m_20680_(); }
    protected float m_6380_(Pose pose, EntityDimensions dims) { return dims.f_20378_ * 0.85F; }

    /** Takes the size for the pose again; Forge's Size event may change it. */
    public void m_6210_() {
        EntityDimensions now = m_6972_(pose);
        EntityEvent.Size event = new EntityEvent.Size(this, pose, dimensions, now, eyeHeight, m_6380_(pose, now));
        MinecraftForge.EVENT_BUS.post(event);
        dimensions = event.getNewSize();
        eyeHeight = event.getNewEyeHeight();
        m_6034_(x, y, z);
    }

    public void m_8119_() { m_6075_(); }
    /**
     * Keeps only the previous position, pitch and tick count; Minecraft's base tick also handles
     * fire, water and portals.
     */
    public void m_6075_() {
        f_19790_ = x;
        f_19791_ = y;
        f_19792_ = z;
        f_19860_ = xRot;
        f_19797_++;
    }

    public boolean m_142535_(float fallDistance, float multiplier, DamageSource source) { return false; }

    /**
     * Spawns even on the client and for an empty stack, with no pickup delay; Minecraft returns
     * null in both cases and sets a pickup delay.
     */
    public ItemEntity m_19998_(ItemLike item) {
        ItemEntity drop = new ItemEntity(level, x, y, z, new ItemStack(item));
        level.m_7967_(drop);
        return drop;
    }

    /** Moves as far as blocks allow, landing on the block below and taking its landing calls. */
    public void m_6478_(MoverType type, Vec3 wanted) {
        // No stepping up onto low blocks, no backing off ledges while sneaking and no slowdown
        // from blocks such as cobwebs here, unlike Minecraft's move.
        Vec3 got = m_198894_(this, wanted, bb, level, level.m_183134_(this, bb.m_82363_(wanted.f_82479_,
                wanted.f_82480_, wanted.f_82481_)));
        m_6034_(x + got.f_82479_, y + got.f_82480_, z + got.f_82481_);
        boolean blockedX = wanted.f_82479_ != got.f_82479_, blockedZ = wanted.f_82481_ != got.f_82481_;
        f_19862_ = blockedX || blockedZ;
        f_19863_ = wanted.f_82480_ != got.f_82480_;
        onGround = f_19863_ && wanted.f_82480_ < 0;
        f_19788_ += (float) Math.sqrt(got.m_165925_());
        BlockPos below = BlockPos.m_274561_(x, y - 0.2, z);
        BlockState state = level.m_8055_(below);
        if (onGround) {
            if (f_19789_ > 0) state.m_60734_().m_142072_(level, state, below, this, f_19789_);
            m_183634_();
        } else if (got.f_82480_ < 0) {
            f_19789_ -= (float) got.f_82480_;
        }
        if (f_19862_) m_20334_(blockedX ? 0 : deltaMovement.f_82479_, deltaMovement.f_82480_,
                blockedZ ? 0 : deltaMovement.f_82481_);
        if (f_19863_) state.m_60734_().m_5548_(level, this);
    }

    /** The part of the movement that the block boxes (and the given shapes) let through, Y then X then Z. */
    public static Vec3 m_198894_(Entity e, Vec3 move, AABB box, Level level, List<VoxelShape> shapes) {
        List<AABB> solid = new java.util.ArrayList<>(level.blockBoxes(box.m_82363_(move.f_82479_, move.f_82480_,
                move.f_82481_)));
        for (VoxelShape s : shapes) solid.addAll(s.m_83299_());
        // Always clips X before Z; Minecraft clips Z first when the Z move is the larger one.
        double dy = clip(solid, box, 1, move.f_82480_);
        box = box.m_82386_(0, dy, 0);
        double dx = clip(solid, box, 0, move.f_82479_);
        box = box.m_82386_(dx, 0, 0);
        double dz = clip(solid, box, 2, move.f_82481_);
        return new Vec3(dx, dy, dz);
    }
    private static double clip(List<AABB> solid, AABB box, int axis, double d) {
        double[] lo = {box.f_82288_, box.f_82289_, box.f_82290_}, hi = {box.f_82291_, box.f_82292_, box.f_82293_};
        for (AABB b : solid) {
            double[] blo = {b.f_82288_, b.f_82289_, b.f_82290_}, bhi = {b.f_82291_, b.f_82292_, b.f_82293_};
            boolean overlaps = true;
            for (int a = 0; a < 3; a++) {
                if (a != axis && (bhi[a] <= lo[a] || blo[a] >= hi[a])) overlaps = false;
            }
            if (!overlaps) continue;
            if (d > 0 && blo[axis] >= hi[axis] - 1.0E-7) d = Math.min(d, blo[axis] - hi[axis]);
            else if (d < 0 && bhi[axis] <= lo[axis] + 1.0E-7) d = Math.max(d, bhi[axis] - lo[axis]);
        }
        return d;
    }
}
