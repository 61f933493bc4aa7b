/*
 * Checks the client side of the mod against a loaded game: what registration produced, how the
 * entity and block renderers draw, how gravity sync packets reach client entities and animate
 * their flip, how render events turn a flipped player upside down and then put everything back,
 * and whether translation keys resolve. Each test starts from the fresh levels and the linked
 * server and local players that GameTest builds. Mod code is reached only through registries,
 * event posts, packet calls and static managers.
 */
package com.example.examplemod;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.vertex.PoseStack;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.locale.Language;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.client.event.RenderNameTagEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;

import org.joml.Matrix4f;
import org.junit.jupiter.api.Test;

class ClientTest extends GameTest {

    /**
     * Walks the whole registry and keeps the m_135815_ part of every key whose m_135827_ part is
     * "antygravity", in the registry's iteration order. Tests compare these lists either by size
     * or against exact ordered lists, so adding or reordering a registration changes the expected
     * values.
     */
    static List<String> modIds(IForgeRegistry<?> r) {
        List<String> out = new ArrayList<>();
        for (Object v : r.getValues()) {
            @SuppressWarnings("unchecked") ResourceLocation id = ((IForgeRegistry<Object>) r).getKey(v);
            if (id.m_135827_().equals("antygravity")) out.add(id.m_135815_());
        }
        return out;
    }

    @Test
    void loadingRegistersEverythingTheClientNeeds() {
        assertEquals(8, modIds(ForgeRegistries.BLOCKS).size());
        assertEquals(10, modIds(ForgeRegistries.ITEMS).size());
        assertEquals(List.of("antygrawitacyjny_blok", "antygravity_tnt"), modIds(ForgeRegistries.ENTITY_TYPES));
        assertEquals(3, modIds(ForgeRegistries.BLOCK_ENTITY_TYPES).size());
        assertEquals(29, modIds(ForgeRegistries.SOUND_EVENTS).size());
        assertEquals(List.of("lead_feet", "gravitational_strike"), modIds(ForgeRegistries.ENCHANTMENTS));
        assertEquals(List.of("gravity_console"), modIds(ForgeRegistries.MENU_TYPES));
        // Registration must leave a screen factory for the console menu and a renderer entry for
        // the structure block entity.
        assertTrue(MenuScreens.getScreenFactory(ModMenus.GRAVITY_CONSOLE.get(), mc, 1, Component.m_237113_("")).isPresent());
        assertNotNull(EntityRenderersEvent.RegisterRenderers.BLOCK_ENTITIES.get(ModBlockEntities.GRAVITY_STRUCTURE.get()));
        // GameTest gives local the same m_19879_ value as player, so a packet addressed by that
        // value is applied to local.
        Network.sendToPlayer(player, player.m_19879_(), true, false);
        assertTrue(GravityManager.isInverted(local));
    }

    @Test
    void entityRendererDrawsTheCarriedBlockAndTheTnt() {
        // One entity of each mod entity type is drawn through the renderer provider that
        // registration put in the ENTITIES map. The recorded list must show the carried block's
        // state first and the TNT block's default state second.
        AntiGravityBlockEntity block = new AntiGravityBlockEntity(ModEntities.ANTYGRAWITACYJNY_BLOK.get(), server);
        Entity[] shown = {block, new AntiGravityTntEntity(ModEntities.ANTYGRAVITY_TNT.get(), server)};
        for (Entity e : shown) {
            @SuppressWarnings("unchecked") EntityRendererProvider<Entity> p =
                    (EntityRendererProvider<Entity>) EntityRenderersEvent.RegisterRenderers.ENTITIES.get(e.m_6095_());
            EntityRendererProvider.Context ctx = new EntityRendererProvider.Context();
            p.m_174009_(ctx).m_7392_(e, 0, 0, new PoseStack(), new MultiBufferSource.BufferSource(), 0);
        }
        assertEquals(List.of(block.getBlockState(), ModBlocks.ANTYGRAVITY_TNT.get().m_49966_()), mc.m_91289_().rendered);
    }

    @Test
    void syncedStateFlipsTheClientEntityOverTenTicksOrAtOnce() {
        Network.sendToTracking(player, true, true);
        assertTrue(GravityManager.isInverted(local));
        // Right after an animated sync the flip has not started. The expected values trace a
        // ten-tick ramp: one tick plus a partial tick of 0.5 gives 1.5 / 10 = 0.15, and ten ticks
        // reach 1.
        assertEquals(0, ClientFlipAnimator.progress(local, 0));
        client.tick();
        assertEquals(0.15F, ClientFlipAnimator.progress(local, 0.5F), 1e-6);
        for (int i = 0; i < 9; i++) client.tick();
        assertEquals(1, ClientFlipAnimator.progress(local, 0));
        // A sync whose last flag is false ends the flip at once: progress is back to 0 with no
        // ticks run.
        Network.sendToPlayer(player, player.m_19879_(), false, false);
        assertEquals(0, ClientFlipAnimator.progress(local, 0));
        assertFalse(GravityManager.isInverted(local));
        // No entity in the client level has id 12345, so this sync must leave local unchanged.
        ClientPacketHandler.handleGravitySync(12345, true, false);
        assertFalse(GravityManager.isInverted(local));
    }

    @Test
    void mouseIsInvertedOnlyWhileTheLocalPlayerIs() {
        assertFalse(ClientGravityState.controlsInverted());
        ClientPacketHandler.handleGravitySync(local.m_19879_(), true, false);
        assertTrue(ClientGravityState.controlsInverted());
        // With no local player set, the answer drops back to false even though the earlier sync
        // inverted local.
        mc.f_91074_ = null;
        assertFalse(ClientGravityState.controlsInverted());
    }

    @Test
    void flippedEntityRendersUpsideDownAndLeavesStackAndHeadAsFound() {
        Player other = new Player(client);
        other.m_6034_(3, 64, 0);
        client.m_7967_(other);
        ClientPacketHandler.handleGravitySync(other.m_19879_(), true, false);
        // Pre must turn the field set to 100 into 80, which is 100 mirrored around the 90 in
        // f_20883_ (2 * 90 - 100). It must also turn the 20 passed to m_146926_ into -20. Post
        // must bring back 100 and 20 and leave the pose matrix at identity, so the two events form
        // a pair that changes nothing outside the draw.
        other.f_20883_ = 90;
        other.f_20885_ = 100;
        other.m_146926_(20);
        PoseStack ps = new PoseStack();
        MultiBufferSource.BufferSource buffers = new MultiBufferSource.BufferSource();
        post(new RenderLivingEvent.Pre<>(other, 0, ps, buffers, 0));
        assertEquals(80, other.f_20885_);
        assertEquals(-20, other.m_146909_());
        assertFalse(ps.m_85850_().m_252922_().equals(new Matrix4f(), 1e-5F));
        // Name tags of flipped entities are denied, and every vertex drawn during the flipped pass
        // must lie below y 0. The isEmpty check makes sure something was drawn, so the vertex loop
        // cannot pass on nothing.
        RenderNameTagEvent tag = new RenderNameTagEvent(other, Component.m_237113_("Steve"), 0, ps, buffers, 0);
        post(tag);
        assertSame(Event.Result.DENY, tag.getResult());
        buffers.buffers.values().forEach(b -> b.vertices.forEach(v -> assertTrue(v.y < 0)));
        assertFalse(buffers.buffers.isEmpty());
        post(new RenderLivingEvent.Post<>(other, 0, ps, buffers, 0));
        assertTrue(ps.m_85850_().m_252922_().equals(new Matrix4f(), 1e-5F));
        assertEquals(100, other.f_20885_);
        assertEquals(20, other.m_146909_());
    }

    @Test
    void everyKeyTheModUsesIsTranslated() throws Exception {
        // Gathers keys from several sources: the registries, the effect and the two enchantments,
        // each potion in all three bottles and as a tipped arrow, every structure effect, the
        // arrow's mode names, and literals scraped from the main sources. Each relevant key must
        // then resolve in the loaded language.
        List<String> keys = new ArrayList<>();
        ForgeRegistries.BLOCKS.getValues().forEach(b -> keys.add(b.m_7705_()));
        ForgeRegistries.ITEMS.getValues().forEach(i -> keys.add(i.m_5524_()));
        modIds(ForgeRegistries.ENTITY_TYPES).forEach(id -> keys.add("entity.antygravity." + id));
        keys.add(ModEffects.antygrawitacja().m_19481_());
        keys.add(ModEnchantments.LEAD_FEET.get().m_44704_());
        keys.add(ModEnchantments.GRAVITATIONAL_STRIKE.get().m_44704_());
        for (Potion p : List.of(ModPotions.CHORUSOWA.get(), ModPotions.DLUGA_ANTYGRAWITACJA.get())) {
            for (var bottle : List.of(Items.f_42589_, Items.f_42736_, Items.f_42739_)) {
                keys.add(((net.minecraft.network.chat.MutableComponent) PotionUtils.m_43549_(new ItemStack(bottle), p).m_41786_()).m_237508_());
            }
            keys.add(p.m_43492_("item.minecraft.tipped_arrow.effect."));
        }
        for (GravityStructureEffect e : GravityStructureEffect.values()) keys.add(e.key());
        String arrow = ModItems.STRZALA_ANTYGRAWITACYJNA.get().m_5524_();
        for (String mode : List.of("splash", "lingering")) keys.addAll(List.of(arrow + "." + mode, arrow + ".tooltip." + mode));
        // The pattern matches quoted gui.antygravity. or creativetab.antygravity. literals and
        // must end on a letter. Prefixes ending in a dot, which code extends at runtime, are
        // therefore skipped; keys built that way, such as GravityStructureEffect.key(), are added
        // explicitly above.
        Pattern literal = Pattern.compile("\"((gui|creativetab)\\.antygravity\\.[a-z_.]+[a-z])\"");
        try (var files = Files.walk(Path.of("src/main/java"))) {
            for (Path f : files.filter(Files::isRegularFile).toList()) {
                Matcher m = literal.matcher(Files.readString(f));
                while (m.find()) keys.add(m.group(1));
            }
        }
        // Whole registries, vanilla entries included, were added above, so only keys containing
        // .effect. or antygravity are required to resolve.
        List<String> missing = keys.stream().filter(k -> k.contains(".effect.") || k.contains("antygravity"))
                .filter(k -> !Language.m_128107_().m_6722_(k)).toList();
        assertEquals(List.of(), missing);
        // Guards against the collection shrinking, which would let an empty missing list pass on
        // nothing.
        assertTrue(keys.size() > 60);
    }
}
