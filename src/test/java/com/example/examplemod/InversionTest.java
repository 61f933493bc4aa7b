/*
 * Covers how entities become gravity-inverted and stop being so: through the effect, immunity
 * sources and structure zones. It also checks what inversion does to jumps and fall damage. Tests
 * act on server entities and read the result through GravityManager, checking the linked local
 * player where the client must follow.
 */
package com.example.examplemod;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.core.BlockPos;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.junit.jupiter.api.Test;

class InversionTest extends GameTest {
    /**
     * A minimal living entity that implements Enemy, so filtration zones treat it as hostile;
     * ItemsTest reuses it as a target.
     */
    static class Mob extends LivingEntity implements Enemy {
        Mob(Level level) { super(EntityType.f_20532_, level); }
    }

    /**
     * Applies the mod effect to the server player for the given number of ticks.
     */
    void drink(int ticks) { player.m_7292_(new MobEffectInstance(ModEffects.antygrawitacja(), ticks)); }

    @Test
    void effectPullsToTheCeilingTellsTheClientAndMirrorsTheEyes() {
        room();
        drink(100);
        tick(30);
        assertTrue(GravityManager.isInverted(player));
        assertTrue(GravityManager.isInverted(local));
        // 68 is the ceiling layer room() fills, so the expected value lies 1.8 below it. 0.18 is
        // 1.8 minus the 1.62 expected once inversion ends. Health 20 shows that reaching the
        // ceiling did no damage.
        assertEquals(68 - 1.8, player.m_20186_(), 1e-6);
        assertEquals(0.18, player.m_20192_(), 1e-5);
        assertEquals(20, player.m_21223_());
    }

    @Test
    void countRunsDownThreeTicksAfterTheEffect() {
        // Inversion outlasts a 2-tick effect by three ticks: it is still on after tick 4 and off
        // after tick 5, that is 2 + 3.
        drink(2);
        tick(4);
        assertTrue(GravityManager.isInverted(player));
        tick(1);
        assertFalse(GravityManager.isInverted(player));
        assertFalse(GravityManager.isInverted(local));
        assertEquals(1.62, player.m_20192_(), 1e-5);
    }

    @Test
    void immunityEndsInversion() throws Exception {
        // Three separate immunity sources: boots on the feet, an anchor block 10 blocks away, and
        // a DISABLE zone 20 blocks away. world() resets the levels for each one, so one source
        // cannot mask another.
        Runnable[] sources = {
            () -> player.m_8061_(EquipmentSlot.FEET, new ItemStack(ModItems.HEAVY_BOOTS.get())),
            () -> server.m_46597_(new BlockPos(10, 64, 0), ModBlocks.GRAVITY_ANCHOR.get().m_49966_()),
            () -> GravityStructureManager.register(server, new BlockPos(20, 64, 0), GravityStructureEffect.DISABLE, 1)};
        for (Runnable source : sources) {
            world();
            drink(100);
            tick(1);
            source.run();
            tick(1);
            assertFalse(GravityManager.isInverted(player));
        }
    }

    @Test
    void inversionZoneTakesEveryoneFiltrationOnlyEnemies() {
        // FILTRATION inverts the Enemy mob but not the player. Registering INVERSION at the same
        // position afterwards takes the player too.
        Mob mob = new Mob(server);
        mob.m_6034_(1, 64, 1);
        server.m_7967_(mob);
        GravityStructureManager.register(server, new BlockPos(0, 64, 0), GravityStructureEffect.FILTRATION, 1);
        tick(1);
        assertTrue(GravityManager.isInverted(mob));
        assertFalse(GravityManager.isInverted(player));
        GravityStructureManager.register(server, new BlockPos(0, 64, 0), GravityStructureEffect.INVERSION, 1);
        tick(1);
        assertTrue(GravityManager.isInverted(player));
    }

    @Test
    void invertedJumpGoesDownAndOrdinaryFallsDoNotHurt() {
        GravityManager.startInversion(player, 100);
        player.m_6135_();
        // An inverted jump gives -0.42, the 0.42 with its sign flipped, and a 10-block fall
        // returns false while inversion is on. After inversion stops, a SAFE_LANDING zone alone
        // keeps the same fall harmless.
        assertEquals(-0.42, player.m_20184_().f_82480_, 1e-9);
        assertFalse(player.m_142535_(10, 1, new DamageSource("fall", null)));
        GravityManager.stopInversion(player);
        GravityStructureManager.register(server, new BlockPos(0, 64, 0), GravityStructureEffect.SAFE_LANDING, 1);
        assertFalse(player.m_142535_(10, 1, new DamageSource("fall", null)));
        assertEquals(20, player.m_21223_());
    }

    @Test
    void upwardFallPastThreeBlocksHurtsUnlessSafeLanding() {
        // A floor at y 63 and a ceiling at y 74 leave 10 blocks of air from y 64. The inverted
        // player therefore falls upward about 10 - 1.8 = 8.2 blocks, past the three-block limit,
        // and is hurt. Afterwards the tracked fall distance is back to 0 and the bypass flag is
        // clear.
        fill(server, -3, 63, -3, 3, 63, 3, ModBlocks.GRAVITIUM_BLOCK.get());
        fill(server, -3, 74, -3, 3, 74, 3, ModBlocks.GRAVITIUM_BLOCK.get());
        GravityManager.startInversion(player, 1000);
        tick(40);
        assertTrue(player.m_21223_() < 20);
        assertEquals(0, GravityManager.invertedFallDistance(player));
        assertFalse(GravityManager.isFallCancelBypassed());

        player.m_21153_(20);
        // SAFE_LANDING is registered before inversion stops, so the ordinary fall back to the
        // floor is covered as well. Only then is the upward fall repeated, and health must stay at
        // 20 across both falls.
        GravityStructureManager.register(server, new BlockPos(0, 64, 0), GravityStructureEffect.SAFE_LANDING, 1);
        GravityManager.stopInversion(player);
        tick(40);
        GravityManager.startInversion(player, 1000);
        tick(40);
        assertEquals(20, player.m_21223_());
    }
}
