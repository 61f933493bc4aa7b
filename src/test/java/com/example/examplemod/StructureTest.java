/*
 * Builds the gravity structure around a core and checks its validation, tier, effect and zone,
 * plus how the core saves and loads and what the client sees and draws. It also checks how the
 * console menu and screen drive effect changes and upgrades. build() lays every block at offsets
 * from CORE, and the core re-checks the build on a 20-tick cycle. open() chains build, validation
 * and a right click on the console, so menu tests start from an open tier-1 menu on both sides.
 * Messages and sounds are read from the lists recorded on the player and the levels.
 */
package com.example.examplemod;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

import org.junit.jupiter.api.Test;

class StructureTest extends GameTest {
    /**
     * CONSOLE is at offset (0, -2, -2) from CORE, the bottom layer's arm tip. build() therefore
     * places gravitium there first and then replaces it with the console.
     */
    static final BlockPos CORE = new BlockPos(0, 70, 0), CONSOLE = CORE.m_7918_(0, -2, -2);

    /**
     * Lays out a 5 x 5 footprint. The layers at y -2 and 2 each cover the inner 3 x 3 plus the
     * four arm tips, 13 blocks each. The inner square's four edge cells get f_50210_ pillars from
     * y -1 to 1, its four corners get slabs at y -1, and its five cross cells get a cap at y 3.
     * For example, (1, 0) is inner and on the cross with |1 + 0| = 1, so it takes both layer
     * blocks, a pillar and a cap.
     */
    static void build(Level l) {
        Block g = ModBlocks.GRAVITIUM_BLOCK.get();
        for (int x = -2; x <= 2; x++) for (int z = -2; z <= 2; z++) {
            boolean inner = Math.abs(x) < 2 && Math.abs(z) < 2, cross = x == 0 || z == 0;
            if (inner || cross) {
                set(l, x, -2, z, g);
                set(l, x, 2, z, g);
            }
            // Arm tips stop here, so they get only the two layer blocks.
            if (!inner) continue;
            if (cross && Math.abs(x + z) == 1) for (int y = -1; y <= 1; y++) set(l, x, y, z, Blocks.f_50210_);
            if (!cross) set(l, x, -1, z, ModBlocks.GRAVITIUM_SLAB.get());
            if (cross) set(l, x, 3, z, g);
        }
        l.m_46597_(CONSOLE, ModBlocks.GRAVITY_CONSOLE.get().m_49966_());
        l.m_46597_(CORE, ModBlocks.GRAVITY_ANCHOR_CORE.get().m_49966_());
    }

    static void set(Level l, int x, int y, int z, Block b) { l.m_46597_(CORE.m_7918_(x, y, z), b.m_49966_()); }

    /**
     * Reads the block entity at CORE in the given level; passing the client level gives the
     * client's copy.
     */
    GravityStructureBlockEntity core(Level l) { return (GravityStructureBlockEntity) l.m_7702_(CORE); }

    boolean heard(Level l, SoundEvent s) { return l.sounds.stream().anyMatch(p -> p.sound() == s); }

    /**
     * Returns the key of the newest message sent to the player. Tests read it right after the
     * action that sent it.
     */
    String lastMessage() { return ((MutableComponent) player.messages.get(player.messages.size() - 1)).m_237508_(); }

    /**
     * The player's m_20242_ is set true before building. Twenty ticks then let the first
     * validation run, and the right click opens the menu, which is read back from the player's
     * container field.
     */
    GravityConsoleMenu open() {
        player.m_20242_(true);
        build(server);
        tick(20);
        post(new PlayerInteractEvent.RightClickBlock(player, InteractionHand.MAIN_HAND, CONSOLE));
        return (GravityConsoleMenu) player.f_36096_;
    }

    @Test
    void fullBuildValidatesEveryTwentyTicksAtTierOneAndTheZoneFollowsTheTier() {
        build(server);
        // Validation does not run every tick: 19 ticks leave the core invalid, and the 20th
        // validates it at tier 1.
        tick(19);
        assertFalse(core(server).isValid());
        tick(1);
        assertTrue(core(server).isValid());
        assertEquals(1, core(server).getTier());
        assertTrue(heard(server, ModSounds.CORE_CHARGE.get()));
        core(server).setEffect(GravityStructureEffect.INVERSION);
        // The probe point (30.5, 70.5, 0.5) is 30 blocks from the core's centre along x. Tier 1
        // does not reach it but tier 2 does, and the player near the core is inside the zone.
        assertFalse(GravityStructureManager.anyInRange(server, 30.5, 70.5, 0.5, GravityStructureEffect.INVERSION));
        core(server).setTier(2);
        assertTrue(GravityStructureManager.anyInRange(server, 30.5, 70.5, 0.5, GravityStructureEffect.INVERSION));
        assertTrue(GravityManager.inZone(player, GravityStructureEffect.INVERSION));
    }

    @Test
    void oneWrongBlockOrTwoConsolesBreakItAndResetTierAndEffect() {
        build(server);
        tick(20);
        core(server).setTier(3);
        core(server).setEffect(GravityStructureEffect.INVERSION);
        set(server, 1, 0, 0, ModBlocks.GRAVITIUM_BLOCK.get());
        tick(20);
        assertFalse(core(server).isValid());
        assertEquals(0, core(server).getTier());
        assertSame(GravityStructureEffect.NONE, core(server).getEffect());
        assertTrue(heard(server, ModSounds.CORE_DEACTIVATE.get()));
        assertFalse(GravityManager.inZone(player, GravityStructureEffect.INVERSION));
        build(server);
        set(server, 0, -2, 2, ModBlocks.GRAVITY_CONSOLE.get());
        tick(20);
        assertFalse(core(server).isValid());
    }

    @Test
    void breakingTheCoreTakesItsZoneAway() {
        build(server);
        tick(20);
        core(server).setEffect(GravityStructureEffect.INVERSION);
        // The zone must vanish as soon as the core block is replaced, with no tick in between.
        server.m_46597_(CORE, Blocks.f_50016_.m_49966_());
        assertFalse(GravityStructureManager.anyInRange(server, 0.5, 70.5, 0.5, GravityStructureEffect.INVERSION));
    }

    @Test
    void tierAndEffectSurviveSavingAndLoading() {
        build(server);
        core(server).setTier(3);
        core(server).setEffect(GravityStructureEffect.SAFE_LANDING);
        // A new block entity that loads the saved tag keeps the tier and the effect; loading an
        // empty tag falls back to NONE.
        GravityStructureBlockEntity loaded = new GravityStructureBlockEntity(CORE, server.m_8055_(CORE));
        loaded.m_142466_(core(server).m_187482_());
        assertEquals(3, loaded.getTier());
        assertSame(GravityStructureEffect.SAFE_LANDING, loaded.getEffect());
        loaded.m_142466_(new CompoundTag());
        assertSame(GravityStructureEffect.NONE, loaded.getEffect());
    }

    @Test
    void clientOpensThePodAndTheRendererDrawsThroughItsRenderTypes() {
        build(server);
        // After 80 ticks the client copy must reach tier 1 and a fully open pod, with the unlock
        // and lift sounds and particles in the client level.
        tick(80);
        GravityStructureBlockEntity seen = core(client);
        assertEquals(1, seen.getTier());
        assertEquals(1.0F, seen.openProgress);
        assertTrue(heard(client, ModSounds.CORE_UNLOCK.get()) && heard(client, ModSounds.CORE_LIFT.get()));
        assertFalse(client.particles.isEmpty());
        MultiBufferSource.BufferSource buffers = new MultiBufferSource.BufferSource();
        PoseStack pose = new PoseStack();
        // Drawing the core at partial tick 0.5 must use three render type buffers, put vertices in
        // each one, and leave the pose stack as found.
        new GravityAnchorCoreRenderer(new BlockEntityRendererProvider.Context()).m_6922_(seen, 0.5F, pose, buffers, 0, 0);
        assertEquals(3, buffers.buffers.size());
        buffers.buffers.values().forEach(b -> assertFalse(b.vertices.isEmpty()));
        assertTrue(pose.m_85850_().m_252922_().equals(new org.joml.Matrix4f(), 1e-5F));
    }

    @Test
    void consoleOfAnIncompleteBuildOnlySaysSo() {
        // With only the console and no structure, the right click is reported as handled, sends
        // the incomplete message and opens no menu.
        server.m_46597_(CONSOLE, ModBlocks.GRAVITY_CONSOLE.get().m_49966_());
        assertTrue(post(new PlayerInteractEvent.RightClickBlock(player, InteractionHand.MAIN_HAND, CONSOLE)));
        assertEquals("gui.antygravity.console.msg.incomplete", lastMessage());
        assertNull(player.f_36096_);
    }

    @Test
    void consoleOpensTheMenuOnBothSides() {
        GravityConsoleMenu menu = open();
        assertNotNull(menu);
        assertTrue(heard(server, ModSounds.CONSOLE_OPEN.get()));
        GravityConsoleMenu seen = (GravityConsoleMenu) local.f_36096_;
        assertEquals(1, seen.getTier());
        assertInstanceOf(GravityConsoleScreen.class, mc.f_91080_);
        // The menu stays usable near the console and stops being usable once the player moves to x
        // 20.
        assertTrue(menu.m_6875_(player));
        player.m_6034_(20, 64, 0);
        assertFalse(menu.m_6875_(player));
    }

    @Test
    void confirmNeedsASelectionTheTierTheCatalystAndANewEffect() {
        GravityConsoleMenu menu = open();
        // Each confirm is refused with its own hint. With no selection the hint is select. Button
        // 2 picks an effect whose minimum tier is above 1, giving locked. Button 0 picks DISABLE,
        // which tier 1 allows, but slot 0 is empty, giving catalyst.
        String[] hints = {"select", "locked", "catalyst"};
        int[] picks = {-1, 2, 0};
        for (int i = 0; i < hints.length; i++) {
            if (picks[i] >= 0) assertTrue(menu.m_6366_(player, picks[i]));
            assertFalse(menu.m_6366_(player, GravityConsoleMenu.BTN_CONFIRM));
            assertEquals("gui.antygravity.console.hint." + hints[i], lastMessage());
        }
        // With two catalyst items in slot 0, confirm applies DISABLE and uses one, leaving 1.
        // Confirming the same effect again is refused with the already hint.
        menu.f_38839_.get(0).m_5852_(new ItemStack(Items.f_42748_, 2));
        assertTrue(menu.m_6366_(player, GravityConsoleMenu.BTN_CONFIRM));
        assertSame(GravityStructureEffect.DISABLE, core(server).getEffect());
        assertEquals(1, menu.countIn(0, Items.f_42748_));
        assertTrue(heard(server, ModSounds.CORE_EFFECT.get()));
        assertEquals("gui.antygravity.console.msg.activated", lastMessage());
        assertFalse(menu.m_6366_(player, GravityConsoleMenu.BTN_CONFIRM));
        assertEquals("gui.antygravity.console.hint.already", lastMessage());
    }

    @Test
    void upgradeNeedsBlocksAndSpecialItemsUpToTierFour() {
        GravityConsoleMenu menu = open();
        // Going from tier 1 to 2 takes 8 of the 9 gravitium blocks in slot 1 and all 4 f_42584_
        // items in slot 2. At tier 4 the upgrade is refused as max.
        assertFalse(menu.m_6366_(player, GravityConsoleMenu.BTN_UPGRADE));
        assertEquals("gui.antygravity.console.upgrade.missing", lastMessage());
        menu.f_38839_.get(1).m_5852_(new ItemStack(ModItems.GRAVITIUM_BLOCK.get(), 9));
        menu.f_38839_.get(2).m_5852_(new ItemStack(Items.f_42584_, 4));
        assertTrue(menu.m_6366_(player, GravityConsoleMenu.BTN_UPGRADE));
        assertEquals(2, core(server).getTier());
        assertEquals(1, menu.countIn(1, ModItems.GRAVITIUM_BLOCK.get()));
        assertEquals(0, menu.countIn(2, Items.f_42584_));
        assertTrue(heard(server, ModSounds.CORE_UPGRADE.get()) && heard(server, ModSounds.CORE_CHIME.get()));
        core(server).setTier(4);
        assertFalse(menu.m_6366_(player, GravityConsoleMenu.BTN_UPGRADE));
        assertEquals("gui.antygravity.console.upgrade.max", lastMessage());
    }

    @Test
    void shiftClickRoutesIntoTheInputsAndClosingGivesThemBack() {
        GravityConsoleMenu menu = open();
        ItemStack[] put = {new ItemStack(ModItems.GRAVITIUM_BLOCK.get(), 10), new ItemStack(Items.f_42584_, 4),
            new ItemStack(Items.f_42748_), new ItemStack(Items.f_42451_)};
        // Inventory slots 9 to 12 become menu slots 3 to 6, after the three inputs 0 to 2.
        // Shift-clicking sends the blocks to input 1 and the f_42584_ items to input 2. The
        // f_42748_ item enters input 0 only once an effect is selected, and the f_42451_ item has
        // no input to go to.
        for (int i = 0; i < put.length; i++) player.m_150109_().m_6836_(9 + i, put[i]);
        menu.m_7648_(player, 3);
        menu.m_7648_(player, 4);
        assertTrue(menu.m_7648_(player, 5).m_41619_());
        menu.setSelected(0);
        menu.m_7648_(player, 5);
        assertTrue(menu.m_7648_(player, 6).m_41619_());
        assertEquals(List.of(1, 10, 4), List.of(menu.countIn(0, Items.f_42748_),
                menu.countIn(1, ModItems.GRAVITIUM_BLOCK.get()), menu.countIn(2, Items.f_42584_)));
        // Shift-clicking input 1 moves its blocks back out, and closing the menu empties input 2
        // into the inventory. Each matching inventory stack adds 4 to the count, so exactly one
        // such stack must turn up.
        menu.m_7648_(player, 1);
        assertEquals(0, menu.countIn(1, ModItems.GRAVITIUM_BLOCK.get()));
        menu.m_6877_(player);
        assertEquals(0, menu.countIn(2, Items.f_42584_));
        int pearls = 0;
        for (int i = 0; i < 36; i++) if (player.m_150109_().m_8020_(i).m_150930_(Items.f_42584_)) pearls += 4;
        assertEquals(4, pearls);
    }

    /**
     * Compares m_7904_ of each entry the client sound manager played with the sound's m_11660_.
     */
    boolean played(SoundEvent s) {
        return mc.m_91106_().played.stream().anyMatch(p -> p.m_7904_().equals(s.m_11660_()));
    }

    @Test
    void screenButtonsSendTheirClickOnlyWithoutAProblem() {
        GravityConsoleMenu menu = open();
        GravityConsoleScreen screen = (GravityConsoleScreen) mc.f_91080_;
        // Button 4 confirms and button 0 selects the first effect. Confirming with no selection
        // plays the deny sound on the client and leaves the selection at -1.
        List<? extends Object> buttons = screen.m_6702_();
        ((Button) buttons.get(4)).m_5691_();
        assertTrue(played(ModSounds.CONSOLE_DENY.get()));
        assertEquals(-1, menu.getSelected());
        ((Button) buttons.get(0)).m_5691_();
        assertTrue(played(ModSounds.CONSOLE_SELECT.get()));
        // The selection made on the client screen reaches the server menu and shows up in the
        // client menu as well.
        assertEquals(0, menu.getSelected());
        assertEquals(0, ((GravityConsoleMenu) local.f_36096_).getSelected());
        menu.f_38839_.get(0).m_5852_(new ItemStack(Items.f_42748_));
        // After the catalyst goes into slot 0, the server player is ticked before the click. The
        // confirm sound then plays and DISABLE is applied.
        player.m_8119_();
        ((Button) buttons.get(4)).m_5691_();
        assertTrue(played(ModSounds.CONSOLE_CONFIRM.get()));
        assertSame(GravityStructureEffect.DISABLE, core(server).getEffect());
        player.m_8119_();
        GuiGraphics g = new GuiGraphics();
        // The rendered lines must include the tier as the Roman numeral in Tier: I, and the active
        // line built from the same translation keys.
        screen.m_88315_(g, 0, 0, 0);
        assertTrue(g.lines.stream().anyMatch(l -> l.contains("Tier: I")));
        String active = Compat.translatable("gui.antygravity.console.active",
                Compat.translatable(GravityStructureEffect.DISABLE.key())).getString();
        assertTrue(g.lines.stream().anyMatch(l -> l.contains(active)));
    }
}
