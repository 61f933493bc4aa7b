/*
 * Exercises the mod's world behaviour through the GameTest fixture: anti-gravity TNT, lifted
 * blocks, the gravity anchor and observer, the pressure trampoline and the loot-table hook. Each
 * test puts blocks or entities into the shared server level, advances time with tick, and asserts
 * on what the fixture records: entities, sounds, explosions, particles and block states. The
 * server, client and player fields and the helpers room, fill, tick and post come from GameTest.
 * Some tests also check that state is copied to the client level or kept in saved tags.
 */
package com.example.examplemod;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraftforge.event.LootTableLoadEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.server.ServerStoppedEvent;

import org.junit.jupiter.api.Test;

class WorldTest extends GameTest {

    /**
     * Returns the first AntiGravityTntEntity among the server's entities, or null. A caller that
     * then uses the result fails with a NullPointerException when no tnt was spawned.
     */
    AntiGravityTntEntity lit() {
        return (AntiGravityTntEntity) server.entities().stream()
                .filter(e -> e instanceof AntiGravityTntEntity).findFirst().orElse(null);
    }

    /**
     * Passes held to the player with EquipmentSlot.MAINHAND, then posts a RightClickBlock event at
     * pos. Returns the boolean from post, which the tests assert on. The same ItemStack object is
     * kept, so its count can be checked after the call.
     */
    boolean rightClick(BlockPos pos, ItemStack held) {
        player.m_8061_(EquipmentSlot.MAINHAND, held);
        return post(new PlayerInteractEvent.RightClickBlock(player, InteractionHand.MAIN_HAND, pos));
    }

    @Test
    void flintLightsTntThatRisesBumpsAndExplodes() {
        room();
        BlockPos p = new BlockPos(2, 64, 0);
        server.m_46597_(p, ModBlocks.ANTYGRAVITY_TNT.get().m_49966_());
        // With this item the event result must be true. The same call in the next test, made with
        // Items.f_42451_, gives false.
        assertTrue(rightClick(p, new ItemStack(Items.f_42409_)));
        assertTrue(server.m_8055_(p).m_60795_());
        AntiGravityTntEntity tnt = lit();
        // The expected point is the centre of block (2, 64, 0) in x and z, with y at the block's
        // base. Comparing the toString forms checks all three coordinates as printed.
        assertEquals(new net.minecraft.world.phys.Vec3(2.5, 64, 0.5).toString(), tnt.m_20182_().toString());
        // The lift sound must be the first sound the server records.
        assertSame(ModSounds.TNT_LIFT.get(), server.sounds.get(0).sound());
        // 79 ticks is one short of the fuse. By then the tnt must be more than two blocks above y
        // 64 and must have played TNT_BUMP, but must not have exploded. The 80th tick sets it off
        // with power 4.0, with the tnt itself as source.
        tick(79);
        assertTrue(tnt.m_20186_() > 66);
        assertTrue(server.sounds.stream().anyMatch(s -> s.sound() == ModSounds.TNT_BUMP.get()));
        assertTrue(server.explosions.isEmpty());
        tick(1);
        assertEquals(4.0F, server.explosions.get(0).power());
        assertSame(tnt, server.explosions.get(0).source());
        assertTrue(tnt.m_213877_());
    }

    @Test
    void fireChargeIsUsedUpUnlessInstabuildAndOtherItemsDoNothing() {
        BlockPos p = new BlockPos(2, 64, 0);
        server.m_46597_(p, ModBlocks.ANTYGRAVITY_TNT.get().m_49966_());
        // Holding Items.f_42451_, the event result is false, so that item does not light the
        // block.
        assertFalse(rightClick(p, new ItemStack(Items.f_42451_)));
        ItemStack charges = new ItemStack(Items.f_42613_, 2);
        // With this ability flag true, the stack of two charges stays at 2. With the flag false,
        // one charge is used and 1 is left.
        player.m_150110_().f_35937_ = true;
        rightClick(p, charges);
        assertEquals(2, charges.m_41613_());
        // The block is placed again here because lighting it also took it out of the world, as the
        // first test shows.
        server.m_46597_(p, ModBlocks.ANTYGRAVITY_TNT.get().m_49966_());
        player.m_150110_().f_35937_ = false;
        rightClick(p, charges);
        assertEquals(1, charges.m_41613_());
    }

    @Test
    void tntFuseAndLiftedStateAreSaved() {
        AntiGravityTntEntity tnt = new AntiGravityTntEntity(ModEntities.ANTYGRAVITY_TNT.get(), server);
        // After one call, the copy reads back fuse 79, one below the 80 ticks the first test takes
        // to explode.
        tnt.m_8119_();
        AntiGravityTntEntity copy = new AntiGravityTntEntity(ModEntities.ANTYGRAVITY_TNT.get(), server);
        copy.m_20258_(tnt.m_20240_(new CompoundTag()));
        assertEquals(79, copy.getFuse());

        // Used only further down, to check that a state given explicitly, with its POWERED
        // property, survives loading.
        BlockState powered = ModBlocks.GRAVITY_OBSERVER.get().m_49966_().m_61124_(GravityObserverBlock.POWERED, true);
        server.m_46597_(BlockPos.m_274561_(0, 64, 0), ModBlocks.GRAVITIUM_SLAB.get().m_49966_());
        AntiGravityBlockEntity.lift(server, new BlockPos(0, 64, 0));
        AntiGravityBlockEntity lifted = (AntiGravityBlockEntity) server.entities().stream()
                .filter(e -> e instanceof AntiGravityBlockEntity).findFirst().orElseThrow();
        // The fresh entity loads the lifted entity's saved tag, so the carried state must come
        // back as the same default slab state.
        AntiGravityBlockEntity back = new AntiGravityBlockEntity(ModEntities.ANTYGRAWITACYJNY_BLOK.get(), server);
        back.m_20258_(lifted.m_20240_(new CompoundTag()));
        assertEquals(ModBlocks.GRAVITIUM_SLAB.get().m_49966_(), back.getBlockState());
        // A tag that holds only a BlockState key is enough for loading to replace the carried
        // state. POWERED true must come back unchanged.
        CompoundTag tag = new CompoundTag();
        tag.m_128365_("BlockState", net.minecraft.nbt.NbtUtils.m_129202_(powered));
        back.m_20258_(tag);
        assertEquals(powered, back.getBlockState());
    }

    @Test
    void liftedBlockRisesAndSettlesUnderTheCeiling() {
        room();
        BlockPos p = new BlockPos(1, 64, 1);
        server.m_46597_(p, ModBlocks.GRAVITIUM_SLAB.get().m_49966_());
        // lift must succeed here. From then on the block travels as an AntiGravityBlockEntity.
        assertTrue(AntiGravityBlockEntity.lift(server, p));
        assertTrue(server.m_8055_(p).m_60795_());
        // After 40 ticks, GRAVITIUM_SLAB must be three blocks up, at y 67, on both the server and
        // the client level, and no lifted entity may remain. So the entity places its block back
        // and removes itself.
        tick(40);
        assertTrue(server.m_8055_(new BlockPos(1, 67, 1)).m_60713_(ModBlocks.GRAVITIUM_SLAB.get()));
        assertTrue(client.m_8055_(new BlockPos(1, 67, 1)).m_60713_(ModBlocks.GRAVITIUM_SLAB.get()));
        assertFalse(server.entities().stream().anyMatch(e -> e instanceof AntiGravityBlockEntity));
    }

    @Test
    void blockRisingTooLongDropsAsItem() {
        BlockPos p = new BlockPos(1, 64, 1);
        server.m_46597_(p, ModBlocks.GRAVITIUM_BLOCK.get().m_49966_());
        AntiGravityBlockEntity.lift(server, p);
        // Without room, nothing stops the rise. After 600 ticks there is still no item; after the
        // 601st there is a GRAVITIUM_BLOCK item and no lifted entity. So the flight limit falls
        // between 600 and 601 ticks.
        tick(600);
        assertFalse(server.entities().stream().anyMatch(e -> e instanceof ItemEntity));
        tick(1);
        ItemEntity drop = (ItemEntity) server.entities().stream().filter(e -> e instanceof ItemEntity).findFirst().orElseThrow();
        assertSame(ModItems.GRAVITIUM_BLOCK.get(), drop.m_32055_().m_41720_());
        assertFalse(server.entities().stream().anyMatch(e -> e instanceof AntiGravityBlockEntity));
    }

    @Test
    void liftRefusesAirBlockEntitiesUnbreakableAndAnchoredBlocks() {
        Block bedrock = new Block(BlockBehaviour.Properties.m_284310_().m_60913_(-1.0F, 3600000.0F));
        server.m_46597_(new BlockPos(0, 64, 0), ModBlocks.GRAVITY_OBSERVER.get().m_49966_());
        server.m_46597_(new BlockPos(0, 64, 2), bedrock.m_49966_());
        // There are four refusals: the empty position at y 70, the observer, the block built with
        // -1.0F and 3600000.0F, and a block ten blocks along x from an anchor, which is inside the
        // 16-block radius checked in the next test. None of them may leave an
        // AntiGravityBlockEntity behind.
        assertFalse(AntiGravityBlockEntity.lift(server, new BlockPos(0, 70, 0)));
        assertFalse(AntiGravityBlockEntity.lift(server, new BlockPos(0, 64, 0)));
        assertFalse(AntiGravityBlockEntity.lift(server, new BlockPos(0, 64, 2)));
        server.m_46597_(new BlockPos(0, 64, 4), ModBlocks.GRAVITIUM_BLOCK.get().m_49966_());
        server.m_46597_(new BlockPos(10, 64, 4), ModBlocks.GRAVITY_ANCHOR.get().m_49966_());
        assertFalse(AntiGravityBlockEntity.lift(server, new BlockPos(0, 64, 4)));
        assertTrue(server.entities().stream().noneMatch(e -> e instanceof AntiGravityBlockEntity));
    }

    @Test
    void anchorProtectsWithin16BlocksInItsDimensionUntilRemoved() {
        BlockPos anchor = new BlockPos(0, 64, 0);
        server.m_46597_(anchor, ModBlocks.GRAVITY_ANCHOR.get().m_49966_());
        assertTrue(GravityAnchorBlockEntity.isProtected(player));
        // The radius is inclusive, measured from the anchor at x 0: x 16 is protected and x 17 is
        // not.
        assertTrue(GravityAnchorBlockEntity.isProtected(server, new BlockPos(16, 64, 0)));
        assertFalse(GravityAnchorBlockEntity.isProtected(server, new BlockPos(17, 64, 0)));
        // Protection belongs to the level that holds the anchor. A separate Level instance and the
        // client level are both unprotected at the anchor's own position.
        assertFalse(GravityAnchorBlockEntity.isProtected(new Level(Level.f_46429_, false), anchor));
        assertFalse(GravityAnchorBlockEntity.isProtected(client, anchor));
        // Protection ends as soon as the anchor block is gone, with no tick in between.
        server.m_7471_(anchor, false);
        assertFalse(GravityAnchorBlockEntity.isProtected(player));
    }

    @Test
    void anchorShowsParticlesAndHumsOnTheClient() {
        server.m_46597_(new BlockPos(0, 64, 0), ModBlocks.GRAVITY_ANCHOR.get().m_49966_());
        tick(200);
        // 200 ticks must yield exactly 600 client particles, three per tick on average, while the
        // server records none.
        assertEquals(600, client.particles.size());
        assertTrue(client.sounds.stream().anyMatch(s -> s.sound() == ModSounds.ANCHOR_HUM.get()));
        assertTrue(server.particles.isEmpty());
    }

    @Test
    void serverStopClearsAnchorsAndStructures() {
        server.m_46597_(new BlockPos(0, 64, 0), ModBlocks.GRAVITY_ANCHOR.get().m_49966_());
        GravityStructureManager.register(server, new BlockPos(0, 64, 0), GravityStructureEffect.INVERSION, 1);
        // ServerStoppedEvent on its own must end both the anchor's protection and the INVERSION
        // zone registered just above.
        post(new ServerStoppedEvent());
        assertFalse(GravityAnchorBlockEntity.isProtected(player));
        assertFalse(GravityManager.inZone(player, GravityStructureEffect.INVERSION));
    }

    @Test
    void observerIsPoweredWhileSomethingDefiesGravityNearby() {
        BlockPos o = new BlockPos(0, 70, 0);
        server.m_46597_(o, ModBlocks.GRAVITY_OBSERVER.get().m_49966_());
        // The tnt is spawned directly, not lit by the player, three blocks from the observer at
        // the same height.
        AntiGravityTntEntity tnt = new AntiGravityTntEntity(ModEntities.ANTYGRAVITY_TNT.get(), server);
        tnt.m_6034_(3, 70, 0);
        server.m_7967_(tnt);
        tick(5);
        BlockState s = server.m_8055_(o);
        assertTrue(s.m_61143_(GravityObserverBlock.POWERED));
        // POWERED gives a full signal of 15 upward, and 0 once the tnt is gone. OBSERVER_DETECT
        // and OBSERVER_RELEASE must be the first and second sounds recorded.
        assertEquals(15, s.m_60746_(server, o, Direction.UP));
        assertSame(ModSounds.OBSERVER_DETECT.get(), server.sounds.get(0).sound());
        tnt.m_146870_();
        tick(5);
        assertEquals(0, server.m_8055_(o).m_60746_(server, o, Direction.UP));
        assertSame(ModSounds.OBSERVER_RELEASE.get(), server.sounds.get(1).sound());
        // A player three blocks away, with m_20242_(true) set and an inversion started, must also
        // power the observer, not only tnt.
        player.m_6034_(0, 72, 3);
        player.m_20242_(true);
        GravityManager.startInversion(player, 100);
        tick(5);
        assertTrue(server.m_8055_(o).m_61143_(GravityObserverBlock.POWERED));
    }

    @Test
    void trampolineBouncesLandingsBackCappedAndOnlySneakersGetHurt() {
        fill(server, -2, 63, -2, 2, 63, 2, ModBlocks.PRESSURE_TRAMPOLINE.get());
        // Each pair is a landing speed and the bounce expected before the tick's 0.98 scaling. A
        // speed of -0.2 gives (0.2 + 0.08) × 1.6 = 0.448, checked as 0.43904. A speed of -0.5
        // would give 0.928 but is capped at 0.53, checked as 0.5194.
        double[][] landings = {{-0.2, (0.2 + 0.08) * 1.6}, {-0.5, 0.53}};
        for (double[] l : landings) {
            // The position is reset each round to 0.1 above the top of the trampoline layer, which
            // is at y 64.
            player.m_6034_(0.5, 64.1, 0.5);
            player.m_20334_(0, l[0], 0);
            tick(1);
            assertEquals(l[1] * 0.98, player.m_20184_().f_82480_, 1e-6);
        }
        ItemEntity item = new ItemEntity(server, 0, 64, 0, new ItemStack(Items.f_42451_));
        item.m_20334_(0, -0.3, 0);
        // This is called directly, without a tick, so no gravity or drag applies. The fall of -0.3
        // becomes 0.384, which is 1.28 times the fall speed.
        ModBlocks.PRESSURE_TRAMPOLINE.get().m_5548_(server, item);
        assertEquals(0.384, item.m_20184_().f_82480_, 1e-9);
        // The landings above left health at 20. Health must drop only after m_20260_(true) and a
        // fall from y 74 over 30 ticks.
        assertEquals(20, player.m_21223_());
        player.m_20260_(true);
        player.m_6034_(0.5, 74, 0.5);
        tick(30);
        assertTrue(player.m_21223_() < 20);
    }

    @Test
    void invertedEntityUnderTrampolineBouncesDown() {
        fill(server, -2, 68, -2, 2, 68, 2, ModBlocks.PRESSURE_TRAMPOLINE.get());
        GravityManager.startInversion(player, 1000);
        // lowest starts at 0 and keeps the most negative vertical speed seen. Under inversion, the
        // trampoline at y 68 must push the player below -0.3 within 20 ticks.
        double lowest = 0;
        for (int i = 0; i < 20; i++) {
            tick(1);
            lowest = Math.min(lowest, player.m_20184_().f_82480_);
        }
        assertTrue(lowest < -0.3);
    }

    @Test
    void endCityTreasureGainsTheGravitiumPoolOnly() {
        LootTable other = new LootTable(), end = new LootTable();
        post(new LootTableLoadEvent(new ResourceLocation("chests/simple_dungeon"), other));
        post(new LootTableLoadEvent(new ResourceLocation("chests/end_city_treasure"), end));
        // Only the chests/end_city_treasure event may gain a pool; the dungeon table must stay
        // empty.
        assertTrue(other.pools().isEmpty());
        LootPool pool = end.getPool("antygravity_gravitium");
        // The fixed seed 7 makes the 200 rolls repeatable.
        RandomSource random = RandomSource.m_216335_(7);
        // The array is indexed by stack count, so a count above 6 throws
        // ArrayIndexOutOfBoundsException and fails the test. With counts 0 and 1 also asserted
        // absent, every count must lie in 2 to 6, and both 2 and 6 must occur.
        int[] stacks = new int[7];
        for (int i = 0; i < 200; i++) {
            pool.m_79053_(st -> {
                assertSame(ModItems.GRAVITIUM.get(), st.m_41720_());
                stacks[st.m_41613_()]++;
            }, random);
        }
        assertEquals(0, stacks[0] + stacks[1]);
        assertTrue(stacks[2] > 0 && stacks[6] > 0);
    }
}
