/*
 * Base for the game tests. It loads the mod once for the client dist. Before each test it builds a
 * new server level and client level, with a server player and a local player at the same spot
 * wired into the game. It also offers helpers to post events, fill boxes, tick both levels in step
 * and build a room.
 */
package com.example.examplemod;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.server.ServerStoppedEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.javafmlmod.ModLoader;

import org.junit.jupiter.api.BeforeEach;

/** Single player on the stand-in: the mod loaded once, a fresh server and client level per test. */
abstract class GameTest {
    static Minecraft mc;
    Level server, client;
    ServerPlayer player;
    LocalPlayer local;

    @BeforeEach
    void world() throws Exception {
        // mc is static, so loading runs once per JVM and later tests reuse the same loaded mod and
        // registries.
        if (mc == null) {
            ModLoader.load(Dist.CLIENT, "com.example.examplemod");
            mc = Minecraft.m_91087_();
        }
        // Posted before the new levels are created, so listeners for server stop run between
        // tests.
        post(new ServerStoppedEvent());
        server = new Level(Level.f_46428_, false);
        client = new Level(Level.f_46428_, true);
        mc.f_91073_ = client;
        mc.f_91080_ = null;
        player = new ServerPlayer(server);
        player.m_6034_(0.5, 64, 0.5);
        server.m_7967_(player);
        local = new LocalPlayer(client);
        // local takes player's m_19879_ value; packets addressed to the server player use that
        // value to find the client copy.
        local.m_20234_(player.m_19879_());
        local.m_6034_(0.5, 64, 0.5);
        client.m_7967_(local);
        mc.f_91074_ = local;
    }

    static boolean post(Event e) { return MinecraftForge.EVENT_BUS.post(e); }

    /**
     * Bounds are inclusive on all three axes, so fill(l, -6, 63, -6, 6, 63, 6, b) sets 13 x 1 x 13
     * = 169 blocks.
     */
    static void fill(Level l, int x1, int y1, int z1, int x2, int y2, int z2, Block b) {
        for (int x = x1; x <= x2; x++) for (int y = y1; y <= y2; y++) for (int z = z1; z <= z2; z++) {
            l.m_46597_(new BlockPos(x, y, z), b.m_49966_());
        }
    }

    /**
     * Each step ticks the server before the client, so the client tick always follows whatever the
     * server did in that step.
     */
    void tick(int n) {
        for (int i = 0; i < n; i++) {
            server.tick();
            client.tick();
        }
    }

    /** A floor under y 64 and a ceiling at y 68 around the origin. */
    void room() {
        fill(server, -6, 63, -6, 6, 63, 6, ModBlocks.GRAVITIUM_BLOCK.get());
        fill(server, -6, 68, -6, 6, 68, 6, ModBlocks.GRAVITIUM_BLOCK.get());
    }
}
