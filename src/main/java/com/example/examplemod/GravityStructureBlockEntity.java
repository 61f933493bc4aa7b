/*
 * Core block entity of a multiblock gravity structure. Once a second on the server it checks a
 * fixed six-layer arrangement of gravitium blocks, slabs, glass and one console around itself,
 * then registers or unregisters its effect and tier with GravityStructureManager. Tier and effect
 * are saved to NBT and reach clients through the update tag and packet. On the client, clientTick
 * eases openProgress toward the open or closed state and uses it to drive shell spin, particle
 * flows, bursts and sounds. findFromConsole lets code holding a console position locate the core
 * above it.
 */
package com.example.examplemod;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public class GravityStructureBlockEntity extends BlockEntity {

    // ----- Композиция (смещения от центра-ядра) -----
    private static final int[][] L1_CORE = {           // 9 гравитиум под ядром
            {-1,-2,-1},{0,-2,-1},{1,-2,-1},{-1,-2,0},{0,-2,0},{1,-2,0},{-1,-2,1},{0,-2,1},{1,-2,1}};
    /**
     * Offsets are {dx, dy, dz} from the core; these four sit two blocks out on the floor layer at
     * y-2, and validateStructure accepts only a console or gravitium here, with exactly one
     * console.
     */
    private static final int[][] L1_POINTS = {         // 4 точки (1 = пульт)
            {0,-2,-2},{0,-2,2},{-2,-2,0},{2,-2,0}};
    private static final int[][] L2_SLABS = {          // 4 ПОЛУПЛИТЫ гравитиума
            {-1,-1,-1},{1,-1,-1},{-1,-1,1},{1,-1,1}};
    /**
     * Layers at y-1, y and y+1 each ring the core with the same block on its four sides, while
     * L2_SLABS fill the corners of the lowest ring.
     */
    private static final int[][] L2_GLASS = {{0,-1,-1},{-1,-1,0},{1,-1,0},{0,-1,1}};
    private static final int[][] L3_GLASS = {{0,0,-1},{-1,0,0},{1,0,0},{0,0,1}};
    private static final int[][] L4_GLASS = {{0,1,-1},{-1,1,0},{1,1,0},{0,1,1}};
    /**
     * The top layer at y+2 is a full 3x3 plus four arms two blocks out, 13 positions in all.
     */
    private static final int[][] L5_DIAMOND = {        // обод
            {-1,2,-1},{0,2,-1},{1,2,-1},{-1,2,0},{0,2,0},{1,2,0},{-1,2,1},{0,2,1},{1,2,1},
            {0,2,-2},{0,2,2},{-2,2,0},{2,2,0}};
    /**
     * A plus of five blocks at y+3, one of them straight above the core.
     */
    private static final int[][] L6_PLUS = {{0,3,-1},{-1,3,0},{0,3,0},{1,3,0},{0,3,1}};

    /** 4 угловые точки, от которых поднимаются частицы-столбы. */
    private static final int[][] STAB = {{-1,-1,-1},{1,-1,-1},{-1,-1,1},{1,-1,1}};

    /** Источники энергии, из которых клиент тянет частицы к ядру. */
    private static final int[][] FLOW_SOURCES = concat(L1_CORE, L1_POINTS, L5_DIAMOND, L6_PLUS);

    // ----- Серверное состояние -----
    private int tier = 0;
    /**
     * Reset to NONE, and tier to 0, when serverTick finds the structure broken.
     */
    private GravityStructureEffect effect = GravityStructureEffect.NONE;
    /**
     * Mirrors the last serverTick result and is not written to NBT, so after loading it starts
     * false and a structure that is still standing is treated as freshly assembled on the next
     * check.
     */
    private boolean valid = false;

    // ----- Клиентская анимация -----
    /** 0..1 — раскрытие светящейся плиты вверх. */
    public float openProgress = 0f, openProgressO = 0f;
    /** >0 спадающий блик — короткая вспышка при смене уровня/эффекта. */
    public float pulse = 0f;
    /** накопленное вращение оболочки. */
    public float shellSpin = 0f, shellSpinO = 0f;

    /** локальные тики клиента с момента появления блок-сущности. */
    private int clientAge = 0;
    /**
     * Values from the previous client tick; a null seenEffect marks that no tick has run yet, so
     * no change pulse fires on the first one.
     */
    private int seenTier = -1;
    private GravityStructureEffect seenEffect = null;

    /**
     * Бокс отрисовки: куб 3×3×3 вокруг ядра.
     */
    public static AABB renderBox(BlockPos pos) {
        // For a core at 0,0,0 the box runs from -1 to 2 on each axis, covering the three blocks
        // -1, 0 and 1.
        return new AABB(pos.m_123341_()-1, pos.m_123342_()-1, pos.m_123343_()-1,
                pos.m_123341_()+2, pos.m_123342_()+2, pos.m_123343_()+2);
    }

    /** То же самое, что renderBox(pos) для позиции этого блока. */
    public AABB getRenderBoundingBox() {
        return renderBox(this.m_58899_());
    }

    /** Сглаженный шаг 0→1 для проявлений. */
    public static float smooth(float a, float b, float x) {
        // Clamps the position of x between a and b to 0..1 and applies k*k*(3-2k); with a=0,
        // b=0.35 and x=0.175, k is 0.5 and the result is 0.5.
        float k = Mth.m_14036_((x - a) / (b - a), 0f, 1f);
        return k * k * (3f - 2f * k);
    }

    /**
     * Copies row references in order into one array of the summed length; for FLOW_SOURCES that is
     * 9+4+13+5 = 31 entries sharing their inner arrays with the layer tables.
     */
    private static int[][] concat(int[][]... parts) {
        int n = 0; for (int[][] p : parts) n += p.length;
        int[][] out = new int[n][]; int i = 0;
        for (int[][] p : parts) for (int[] o : p) out[i++] = o;
        return out;
    }

    public GravityStructureBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.GRAVITY_STRUCTURE.get(), pos, state);
    }

    public int getTier() { return tier; }
    public GravityStructureEffect getEffect() { return effect; }
    public boolean isValid() { return valid; }

    /**
     * Назначить эффект руками (без проверки уровня).
     * Сразу обновляет регистрацию в менеджере.
     */
    public void setEffect(GravityStructureEffect e) {
        this.effect = e;
        // Marks the block entity changed so the new effect is saved.
        m_6596_();
        reregister();
    }

    /**
     * Сменить уровень руками. Меняет радиус зоны сразу.
     */
    public void setTier(int t) {
        this.tier = t;
        m_6596_();
        reregister();
    }

    /** Переобъявить активную структуру в менеджере (после смены уровня/эффекта). */
    private void reregister() {
        Level w = m_58904_();
        // Only a valid structure on the server is put back in the manager, but sync still runs so
        // clients receive the new tier or effect.
        if (valid && w != null && !w.f_46443_) {
            GravityStructureManager.register(w, m_58899_(), effect, tier);
        }
        sync();
    }

    /** Отправить обновление блока клиентам (только на сервере). */
    private void sync() {
        Level w = m_58904_();
        if (w != null && !w.f_46443_) {
            // Resending the unchanged state with flag 3 makes the level push this block to
            // watching clients, which carries the packet built in m_58483_.
            w.m_7260_(m_58899_(), m_58900_(), m_58900_(), 3);
        }
    }

    public static void serverTick(Level level, BlockPos pos, BlockState state, GravityStructureBlockEntity be) {
        // Runs once every 20 game ticks, so assembly or breakage is noticed within a second.
        if (level.m_46467_() % 20 != 0) return;

        boolean ok = be.validateStructure();
        boolean changed = ok != be.valid;

        if (ok && !be.valid) {
            // только что собралось
            level.m_5594_(null, pos, ModSounds.CORE_CHARGE.get(), SoundSource.BLOCKS, 1f, 1f);
            // A fresh assembly starts at tier 1 unless a tier is already set, for example by
            // setTier or from saved data.
            if (be.tier == 0) be.tier = 1;
        } else if (!ok && be.valid) {
            level.m_5594_(null, pos, ModSounds.CORE_DEACTIVATE.get(), SoundSource.BLOCKS, 1f, 1f);
            be.tier = 0;
            be.effect = GravityStructureEffect.NONE;
        }
        be.valid = ok;
        // The entity is marked changed on every check, but clients are resent data only when
        // validity flipped.
        be.m_6596_();
        if (changed) be.sync();

        // Registration is refreshed on every check, so the manager picks up the current effect and
        // tier even if the fields were changed without reregister.
        if (ok) {
            GravityStructureManager.register(level, pos, be.effect, be.tier);
        } else {
            GravityStructureManager.unregister(level, pos);
        }
    }

    /**
     * Полная проверка композиции. Возвращает true, если все 6 слоёв на месте.
     * Точки (L1_POINTS) обязаны содержать ровно один пульт гравитации.
     */
    public boolean validateStructure() {
        Level level = m_58904_();
        if (level == null) return false;
        BlockPos c = m_58899_();
        // Checks run from the bottom layer up and stop at the first mismatch.
        if (!allAre(level, c, L1_CORE, ModBlocks.GRAVITIUM_BLOCK.get())) return false;

        int consoles = 0;
        for (int[] o : L1_POINTS) {
            // Any block other than a console or gravitium fails at once; zero consoles or two or
            // more fail at the count check below.
            BlockState s = level.m_8055_(c.m_7918_(o[0], o[1], o[2]));
            if (s.m_60713_(ModBlocks.GRAVITY_CONSOLE.get())) consoles++;
            else if (!s.m_60713_(ModBlocks.GRAVITIUM_BLOCK.get())) return false;
        }
        if (consoles != 1) return false;

        if (!allAre(level, c, L2_SLABS, ModBlocks.GRAVITIUM_SLAB.get())) return false;
        // Layers 2 to 4 must all be the same vanilla block.
        if (!allAreBlock(level, c, L2_GLASS, Blocks.f_50210_)) return false;
        if (!allAreBlock(level, c, L3_GLASS, Blocks.f_50210_)) return false;
        if (!allAreBlock(level, c, L4_GLASS, Blocks.f_50210_)) return false;
        if (!allAre(level, c, L5_DIAMOND, ModBlocks.GRAVITIUM_BLOCK.get())) return false;
        if (!allAre(level, c, L6_PLUS, ModBlocks.GRAVITIUM_BLOCK.get())) return false;
        return true;
    }

    private static boolean allAre(Level w, BlockPos c, int[][] offsets, Block block) {
        for (int[] o : offsets) {
            if (!w.m_8055_(c.m_7918_(o[0], o[1], o[2])).m_60713_(block)) return false;
        }
        return true;
    }

    /**
     * Performs the same test as allAre.
     */
    private static boolean allAreBlock(Level w, BlockPos c, int[][] offsets, Block block) {
        for (int[] o : offsets) {
            if (!w.m_8055_(c.m_7918_(o[0], o[1], o[2])).m_60713_(block)) return false;
        }
        return true;
    }

    // ---------------- Клиент ----------------

    public static void clientTick(Level level, BlockPos pos, BlockState state, GravityStructureBlockEntity be) {
        // Counts ticks on this client since the block entity was created.
        be.clientAge++;

        // A core that already has a tier on its first client tick starts fully open instead of
        // playing the opening animation.
        if (be.clientAge == 1 && be.tier > 0) {
            be.openProgress = 1f; be.openProgressO = 1f;
        }
        be.openProgressO = be.openProgress;
        float target = be.tier > 0 ? 1f : 0f;
        // Steps toward the target by at most +0.020 per tick when opening and -0.040 when closing,
        // so a full open takes 50 ticks and a full close 25.
        be.openProgress += Mth.m_14036_(target - be.openProgress, -0.040f, 0.020f);
        // A pulse set to 1 fades to 0 in 25 ticks.
        be.pulse = Math.max(0f, be.pulse - 0.040f);

        // поворот оболочки: быстрый разгон в начале раскрытия, затем ровное вращение.
        float p = be.openProgress;
        be.shellSpinO = be.shellSpin;
        // Adds a base of 0.4 per tick, plus a boost of up to 6 that rises over progress 0 to 0.35
        // and fades over 0.30 to 0.60, plus 1.4 once past 0.45 to 0.90; fully open this gives
        // 0.4+0+1.4 = 1.8 per tick.
        be.shellSpin += 0.4f
                + 6.0f * smooth(0f, 0.35f, p) * (1f - smooth(0.30f, 0.60f, p))
                + 1.4f * smooth(0.45f, 0.90f, p);
        // Subtracting 3600 from both values keeps their difference, so the step between the old
        // and new spin is unchanged while the float stays small.
        if (be.shellSpin > 3600f) { be.shellSpin -= 3600f; be.shellSpinO -= 3600f; }

        double px = pos.m_123341_() + 0.5, py = pos.m_123342_() + 0.5, pz = pos.m_123343_() + 0.5;

        // Раскрытие прошло порог 0.45: вспышка и звуки отпирания/подъёма.
        if (be.openProgressO < 0.45f && be.openProgress >= 0.45f && be.clientAge > 2) {
            burst(level, pos, true);
            level.m_7785_(px, py, pz, ModSounds.CORE_UNLOCK.get(), SoundSource.BLOCKS, 1f, 1f, false);
            level.m_7785_(px, py, pz, ModSounds.CORE_LIFT.get(), SoundSource.BLOCKS, 1f, 1f, false);
        }
        // Закрытие: лязг-замок.
        if (be.openProgressO > 0.45f && be.openProgress <= 0.45f && be.clientAge > 2) {
            level.m_7785_(px, py, pz, ModSounds.CORE_LOCK.get(), SoundSource.BLOCKS, 1f, 1f, false);
        }

        // Смена уровня/эффекта на лету: короткий импульс.
        if (be.seenEffect != null && be.clientAge > 40 && be.seenTier > 0 && be.tier > 0
                && (be.tier != be.seenTier || be.effect != be.seenEffect)) {
            burst(level, pos, be.tier > be.seenTier);
            be.pulse = 1f;
        }
        // Stored for the next tick's comparison.
        be.seenTier = be.tier; be.seenEffect = be.effect;

        // Nothing below runs while the tier is 0.
        if (be.tier <= 0) return;
        RandomSource rnd = level.f_46441_;
        double cx = pos.m_123341_() + 0.5, cy = pos.m_123342_() + 0.5, cz = pos.m_123343_() + 0.5;

        // поток энергии к ядру: частицы летят от случайных источников со всех уровней.
        // пока раскрытие < 0.5 — по 3 за тик, дальше редко и реже на низких уровнях.
        int flows = be.openProgress < 0.5f ? 3 : (rnd.m_188501_() < (0.35f + 0.15f * be.tier) ? 1 : 0);
        for (int f = 0; f < flows; f++) {
            // A random source offset, jittered by up to half a block on each axis with y lowered
            // by one, is passed as the three motion arguments of a particle spawned at the core
            // centre.
            int[] o = FLOW_SOURCES[rnd.m_188503_(FLOW_SOURCES.length)];
            double ox = o[0] + rnd.m_188500_() - 0.5, oy = o[1] + rnd.m_188500_() - 0.5,
                    oz = o[2] + rnd.m_188500_() - 0.5;
            level.m_7106_(ParticleTypes.f_123760_, cx, cy, cz, ox, oy - 1.0, oz);
        }
        // мягкие «столбы» тянутся только когда плита уже ушла вверх
        for (int[] o : STAB) {
            // Once progress passes 0.6, each of the four corners independently has a 7% chance per
            // tick to emit a slowly rising particle.
            if (be.openProgress > 0.6f && rnd.m_188501_() < 0.07f) {
                level.m_7106_(ParticleTypes.f_123789_,
                        cx + o[0] + (rnd.m_188500_() - 0.5) * 0.3,
                        pos.m_123342_() + o[1] + 0.7,
                        cz + o[2] + (rnd.m_188500_() - 0.5) * 0.3,
                        0, 0.025 + rnd.m_188500_() * 0.015, 0);
            }
        }
        // гул раз в 80 тиков, высота тона растёт с уровнем
        if (level.m_46467_() % 80 == 0)
            level.m_7785_(cx, cy, cz, ModSounds.CORE_HUM.get(), SoundSource.BLOCKS, 1f, 0.95f + 0.05f * be.tier, false);
        // редкий треск у столба, когда плита поднята
        if (be.openProgress > 0.6f) {
            // One chance in 40 per tick to play the sound at a random corner, with pitch
            // randomised between 0.9 and 1.1.
            if (rnd.m_188503_(40) == 0) {
                int[] o = STAB[rnd.m_188503_(STAB.length)];
                level.m_7785_(cx + o[0], cy + o[1] + 0.2, cz + o[2], ModSounds.CORE_FIRE.get(),
                        SoundSource.BLOCKS, 1f, 0.9f + rnd.m_188501_() * 0.2f, false);
            }
        }

    }

    private static void burst(Level level, BlockPos pos, boolean big) {
        RandomSource rnd = level.f_46441_;
        double cx = pos.m_123341_() + 0.5, cy = pos.m_123342_() + 0.5, cz = pos.m_123343_() + 0.5;
        // A big burst gives 32 particles at speed 0.22 and a small one 20 at 0.15, spaced evenly
        // around a horizontal circle, for example 2π/32 apart when big.
        int n = big ? 32 : 20; double speed = big ? 0.22 : 0.15;
        for (int i = 0; i < n; i++) {
            double a = 2 * Math.PI * i / n;
            level.m_7106_(ParticleTypes.f_123810_, cx, cy, cz,
                    Math.cos(a) * speed, (rnd.m_188500_() - 0.5) * 0.04, Math.sin(a) * speed);
        }
        // Then 6 or 3 rising particles at each of the four STAB corners, 24 or 12 in all.
        for (int[] o : STAB) for (int k = 0; k < (big ? 6 : 3); k++) {
            level.m_7106_(ParticleTypes.f_123789_,
                    cx + o[0], pos.m_123342_() + o[1] + 0.7, cz + o[2],
                    (rnd.m_188500_() - 0.5) * 0.02, 0.05 + rnd.m_188500_() * 0.03, (rnd.m_188500_() - 0.5) * 0.02);
        }
    }

    // ---------------- Sync ----------------

    @Override
    public CompoundTag m_5995_() {
        // Only tier and effect are sent; valid is not, so client logic keys off tier > 0.
        CompoundTag tag = new CompoundTag();
        tag.m_128405_("Tier", tier);
        tag.m_128359_("Effect", effect.name());
        return tag;
    }

    @Override
    public Packet<ClientGamePacketListener> m_58483_() {
        // The packet takes its contents from m_5995_.
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    public static GravityStructureBlockEntity findFromConsole(Level level, BlockPos consolePos) {
        // Scans a 5x5 area on each of layers 1 to 3 above the console, in dx-then-dz order, and
        // returns the first core found or null; a console at offset (0,-2,-2) from the core finds
        // it at dy=2, dz=2.
        for (int dy = 1; dy <= 3; dy++) {
            for (int dx = -2; dx <= 2; dx++) {
                for (int dz = -2; dz <= 2; dz++) {
                    BlockPos p = consolePos.m_7918_(dx, dy, dz);
                    if (level.m_7702_(p) instanceof GravityStructureBlockEntity be) return be;
                }
            }
        }
        return null;
    }

    @Override
    public void m_7651_() {
        super.m_7651_();
        // A broken core no longer ticks, so its zone leaves the manager here.
        if (f_58857_ != null && !f_58857_.f_46443_) GravityStructureManager.unregister(f_58857_, m_58899_());
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        // Valid is not saved; it is recomputed by the next serverTick.
        tag.m_128405_("Tier", tier);
        tag.m_128359_("Effect", effect.name());
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        // A missing Tier key reads as 0.
        tier = tag.m_128451_("Tier");
        effect = GravityStructureEffect.byName(tag.m_128461_("Effect"));
    }
}
