/*
 * Sets up a single Forge SimpleChannel that carries GravitySyncPacket messages from the server to
 * clients, each holding an int entity id and the two flags, inverted and animating. register must
 * run before either send method is used, because the channel only learns the packet type through
 * messageBuilder. sendToTracking takes the recipients from an entity, while sendToPlayer lets the
 * caller name one player and any entity id.
 */
package com.example.examplemod;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

/** Netwerk: synchronizacja stanu grawitacji (odwrócona / animująca) z serwera do klientów. */
public class Network {

    /**
     * Both sides check this string with equals, so a client and server holding different values
     * reject each other's channel.
     */
    private static final String PROTOCOL = "2";

    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("antygravity", "main"),
            () -> PROTOCOL, PROTOCOL::equals, PROTOCOL::equals);

    public static void register() {
        // Ids are given in registration order starting at 0, so registering another packet before
        // this one would shift GravitySyncPacket's id.
        int id = 0;
        CHANNEL.messageBuilder(GravitySyncPacket.class, id++, NetworkDirection.PLAY_TO_CLIENT)
                .encoder(GravitySyncPacket::encode)
                .decoder(GravitySyncPacket::decode)
                .consumerNetworkThread(GravitySyncPacket::handle)
                .add();
    }

    /** Serwer → wszyscy śledzący ten byt (i sam byt). */
    public static void sendToTracking(LivingEntity entity, boolean inverted, boolean animating) {
        // The entity's own connection is included along with its trackers, and m_19879_ fills the
        // same int slot that sendToPlayer fills with entityId.
        CHANNEL.send(PacketDistributor.TRACKING_ENTITY_AND_SELF.with(() -> entity),
                new GravitySyncPacket(entity.m_19879_(), inverted, animating));
    }

    /** Serwer → konkretny gracz. */
    public static void sendToPlayer(ServerPlayer player, int entityId, boolean inverted, boolean animating) {
        CHANNEL.send(PacketDistributor.PLAYER.with(() -> player),
                new GravitySyncPacket(entityId, inverted, animating));
    }

}
