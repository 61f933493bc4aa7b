/*
 * Exercises the mod's items and enchantments on a server level. It covers the three-step brewing
 * chain in each bottle type, the two enchantments' costs and motion changes, the heavy boots'
 * sounds and texture, and the creative tab's order. For the arrow, splash and lingering modes
 * travel from stack tags into shot arrows and are resolved on impact. Arrows are built by
 * arrowItem and fired by shoot, and their impact is driven by posting a ProjectileImpactEvent
 * directly rather than by flight.
 */
package com.example.examplemod;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AreaEffectCloud;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.item.ArrowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.brewing.BrewingRecipeRegistry;
import net.minecraftforge.event.entity.ProjectileImpactEvent;

import org.junit.jupiter.api.Test;

class ItemsTest extends GameTest {

    @Test
    void brewsInThreeStepsInEveryBottle() {
        // Each of the three bottle items runs the same chain from the same starting potion, and
        // the final output must keep that bottle item.
        for (Item bottle : List.of(Items.f_42589_, Items.f_42736_, Items.f_42739_)) {
            ItemStack s = PotionUtils.m_43549_(new ItemStack(bottle), Potions.f_43602_);
            // The ingredient that later lengthens the potion yields nothing on the starting
            // potion, so the chain only works in this order.
            assertTrue(BrewingRecipeRegistry.getOutput(s, new ItemStack(Items.f_42451_)).m_41619_());
            s = BrewingRecipeRegistry.getOutput(s, new ItemStack(Items.f_42730_));
            assertSame(ModPotions.CHORUSOWA.get(), PotionUtils.m_43579_(s));
            s = BrewingRecipeRegistry.getOutput(s, new ItemStack(ModItems.GRAVITIUM.get()));
            assertSame(ModPotions.ANTYGRAWITACJA.get(), PotionUtils.m_43579_(s));
            s = BrewingRecipeRegistry.getOutput(s, new ItemStack(Items.f_42451_));
            assertSame(ModPotions.DLUGA_ANTYGRAWITACJA.get(), PotionUtils.m_43579_(s));
            assertSame(bottle, s.m_41720_());
        }
    }

    /**
     * A null mode gives a plain arrow with no tag. Otherwise the mode and the potion id go into
     * two string tags on the stack, and shot arrows copy these into their persistent data.
     */
    ItemStack arrowItem(String mode, String id) {
        ItemStack st = new ItemStack(ModItems.STRZALA_ANTYGRAWITACYJNA.get());
        if (mode != null) {
            st.m_41784_().m_128359_("AntygravityBlockPotion", mode);
            st.m_41784_().m_128359_("AntygravityBlockPotionId", id);
        }
        return st;
    }

    /**
     * Fires through the arrow item itself, so any tag copying the item does happens here, then
     * adds the arrow to the server level.
     */
    Arrow shoot(ItemStack st) {
        Arrow arrow = (Arrow) ((ArrowItem) st.m_41720_()).m_6394_(server, st, player);
        server.m_7967_(arrow);
        return arrow;
    }

    @Test
    void shotArrowCarriesFortyTicksOfTheEffect() {
        InversionTest.Mob target = new InversionTest.Mob(server);
        shoot(arrowItem(null, null)).m_7761_(target);
        // Even a plain arrow carries the effect, for 40 ticks.
        assertEquals(40, target.m_21124_(ModEffects.antygrawitacja()).m_19557_());
    }

    @Test
    void upgradedArrowsHaveTheirNameTooltipAndCarryTheirMode() {
        // The expected keys show the naming rule. The name is the base arrow key plus .lingering,
        // and the tooltip line is the base key plus .tooltip.lingering. A null mode keeps the bare
        // base key.
        ItemStack st = arrowItem("lingering", "antygravity:antygrawitacja");
        List<Component> tooltip = new ArrayList<>();
        st.m_41720_().m_7373_(st, server, tooltip, TooltipFlag.f_256752_);
        assertEquals("item.antygravity.strzala_antygrawitacyjna.tooltip.lingering",
                ((net.minecraft.network.chat.MutableComponent) tooltip.get(0)).m_237508_());
        assertEquals("item.antygravity.strzala_antygrawitacyjna.lingering",
                ((net.minecraft.network.chat.MutableComponent) st.m_41786_()).m_237508_());
        assertEquals("item.antygravity.strzala_antygrawitacyjna",
                ((net.minecraft.network.chat.MutableComponent) arrowItem(null, null).m_41786_()).m_237508_());
        Arrow arrow = shoot(st);
        assertEquals("lingering", arrow.getPersistentData().m_128461_("AntygravityBlockPotion"));
        assertEquals("antygravity:antygrawitacja", arrow.getPersistentData().m_128461_("AntygravityBlockPotionId"));
    }

    @Test
    void splashImpactGivesTheEffectNearbyAndLiftsTheBlockOnce() {
        // near is 1.8 blocks from the impact point (3, 65, 0.5), from sqrt(1 + 1.5^2), and far is
        // about 5.6, from sqrt(1 + 5.5^2). The splash reach therefore lies between those two
        // distances. near gets 1800 ticks from the long potion.
        BlockPos hit = new BlockPos(3, 64, 0);
        server.m_46597_(hit, ModBlocks.GRAVITIUM_BLOCK.get().m_49966_());
        InversionTest.Mob near = new InversionTest.Mob(server), far = new InversionTest.Mob(server);
        near.m_6034_(3, 66, 2);
        far.m_6034_(3, 66, 6);
        server.m_7967_(near);
        server.m_7967_(far);
        Arrow arrow = shoot(arrowItem("splash", "antygravity:dluga_antygrawitacja"));
        post(new ProjectileImpactEvent(arrow, new BlockHitResult(new Vec3(3, 65, 0.5), Direction.UP, hit, false)));
        assertEquals(1800, near.m_21124_(ModEffects.antygrawitacja()).m_19557_());
        assertFalse(far.m_21023_(ModEffects.antygrawitacja()));
        // The hit block must be gone, an AntiGravityBlockEntity must exist, and the arrow's mode
        // tag must be removed after the impact.
        assertTrue(server.m_8055_(hit).m_60795_());
        assertTrue(server.entities().stream().anyMatch(e -> e instanceof AntiGravityBlockEntity));
        assertFalse(arrow.getPersistentData().m_128441_("AntygravityBlockPotion"));
    }

    @Test
    void lingeringImpactLeavesACloudAndUnknownIdsDoNothing() {
        BlockPos hit = new BlockPos(1, 63, 1);
        server.m_46597_(hit, ModBlocks.GRAVITIUM_BLOCK.get().m_49966_());
        // An id naming no registered potion must leave the block in place. The same hit with a
        // real id then spawns the cloud.
        Arrow unknown = shoot(arrowItem("lingering", "antygravity:nothing"));
        post(new ProjectileImpactEvent(unknown, new BlockHitResult(new Vec3(1, 64, 1), Direction.UP, hit, false)));
        assertFalse(server.m_8055_(hit).m_60795_());
        Arrow arrow = shoot(arrowItem("lingering", "antygravity:antygrawitacja"));
        post(new ProjectileImpactEvent(arrow, new BlockHitResult(new Vec3(1, 64, 1), Direction.UP, hit, false)));
        AreaEffectCloud cloud = (AreaEffectCloud) server.entities().stream()
                .filter(e -> e instanceof AreaEffectCloud).findFirst().orElseThrow();
        // The cloud must report 3.0 from m_19743_ and 600 from m_19748_ and carry the plain, not
        // the long, potion. It must sit at y 64, the impact point's height rather than the hit
        // block's 63.
        assertEquals(3.0F, cloud.m_19743_());
        assertEquals(600, cloud.m_19748_());
        assertSame(ModPotions.ANTYGRAWITACJA.get(), cloud.getPotion());
        assertEquals(64, cloud.m_20186_());
    }

    @Test
    void heavyBootsSoundOnEquipAndOnEachNewStepAndHaveTheirTexture() {
        room();
        ItemStack boots = new ItemStack(ModItems.HEAVY_BOOTS.get());
        // Equipping records the equip sound as the first sound on the server level.
        player.m_8061_(EquipmentSlot.FEET, boots);
        assertSame(ModSounds.BOOTS_EQUIP.get(), server.sounds.get(0).sound());
        tick(2);
        // The walked value in f_19788_ is set before each single tick. Going from 3.9 to 3.95 adds
        // no sound, while reaching 4.0 adds one, the step sound checked below.
        float[] walked = {3.9F, 3.95F, 4.0F};
        int[] expected = {2, 2, 3};
        for (int i = 0; i < walked.length; i++) {
            player.f_19788_ = walked[i];
            tick(1);
            assertEquals(expected[i], server.sounds.size());
        }
        assertSame(ModSounds.BOOTS_STEP.get(), server.sounds.get(2).sound());
        // The texture string must start with antygravity: and, with that prefix cut off, name a
        // file under /assets/antygravity/ on the test classpath.
        String tex = boots.m_41720_().getArmorTexture(boots, player, EquipmentSlot.FEET, null);
        assertNotNull(getClass().getResource("/assets/antygravity/" + tex.substring("antygravity:".length())));
    }

    @Test
    void leadFeetLevelsCostsAndWeakerPull() {
        // Lead feet has a maximum level of 4, and its two cost bounds at level 4 are 29 and 49.
        Enchantment lead = ModEnchantments.LEAD_FEET.get();
        assertEquals(4, lead.m_6586_());
        assertEquals(29, lead.m_6183_(4));
        assertEquals(49, lead.m_6175_(4));
        ItemStack shoes = new ItemStack(Items.f_42748_);
        shoes.m_41663_(lead, 2);
        player.m_8061_(EquipmentSlot.FEET, shoes);
        // At level 2 on the feet, one inverted-gravity step must leave the vertical motion at
        // 0.12. Setting f_35935_ true on the object from m_150110_ must not change that 0.12.
        GravityManager.applyInvertedGravity(player);
        assertEquals(0.12, player.m_20184_().f_82480_, 1e-9);
        player.m_150110_().f_35935_ = true;
        GravityManager.applyInvertedGravity(player);
        assertEquals(0.12, player.m_20184_().f_82480_, 1e-9);
    }

    @Test
    void gravitationalStrikeTossesTheVictimUpInsteadOfKnockback() {
        // Gravitational strike has a maximum level of 2 and cost bounds of 24 and 44 at level 2.
        // It must not combine with f_44980_ but may combine with lead feet.
        Enchantment strike = ModEnchantments.GRAVITATIONAL_STRIKE.get();
        assertEquals(2, strike.m_6586_());
        assertEquals(24, strike.m_6183_(2));
        assertEquals(44, strike.m_6175_(2));
        assertFalse(strike.m_44695_(Enchantments.f_44980_));
        assertTrue(strike.m_44695_(ModEnchantments.LEAD_FEET.get()));
        InversionTest.Mob victim = new InversionTest.Mob(server);
        victim.m_6034_(2, 64, 0);
        // Without the enchantment, a hit leaves vertical motion at 0.
        victim.m_6469_(new DamageSource("mob", player), 1);
        assertEquals(0, victim.m_20184_().f_82480_);
        ItemStack sword = new ItemStack(Items.f_42748_);
        sword.m_41663_(strike, 2);
        player.m_8061_(EquipmentSlot.MAINHAND, sword);
        // Motion is zeroed between the two hits, so the 1.4 upward is measured from rest. The
        // check that sideways motion stays 0 shows the toss replaces the push.
        victim.m_20334_(0, 0, 0);
        victim.m_6469_(new DamageSource("mob", player), 1);
        assertEquals(1.4, victim.m_20184_().f_82480_, 1e-9);
        assertEquals(0, victim.m_20184_().f_82479_);
        assertTrue(victim.f_19864_);
    }

    @Test
    void creativeTabListsItsEntriesInOrder() {
        // The tab must hold 18 entries in a fixed order: the plain arrow first, the lingering
        // long-potion arrow at index 4, the boots at 5, the anchor core at 13, the long potion at
        // 15 and an f_42739_ bottle last at 17.
        List<ItemStack> shown = ModCreativeTabs.GLOWNA.get().m_261235_();
        assertEquals(18, shown.size());
        assertSame(ModItems.STRZALA_ANTYGRAWITACYJNA.get(), shown.get(0).m_41720_());
        assertEquals("lingering", shown.get(4).m_41783_().m_128461_("AntygravityBlockPotion"));
        assertEquals("antygravity:dluga_antygrawitacja", shown.get(4).m_41783_().m_128461_("AntygravityBlockPotionId"));
        assertSame(ModItems.HEAVY_BOOTS.get(), shown.get(5).m_41720_());
        assertSame(ModItems.GRAVITY_ANCHOR_CORE.get(), shown.get(13).m_41720_());
        assertSame(ModPotions.DLUGA_ANTYGRAWITACJA.get(), PotionUtils.m_43579_(shown.get(15)));
        assertSame(Items.f_42739_, shown.get(17).m_41720_());
    }
}
