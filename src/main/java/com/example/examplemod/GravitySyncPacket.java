/*
 * Network message carrying an entity id plus the inverted and animate flags. encode writes the id
 * and then both booleans, and decode must read them back in that same order. handle queues the
 * work onto the main thread and passes the values to ClientPacketHandler only on the client.
 */
package com.example.examplemod;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

public record GravitySyncPacket(int entityId, boolean inverted, boolean animate) {

    public static void encode(GravitySyncPacket msg, FriendlyByteBuf buf) {
        buf.m_130130_(msg.entityId());
        buf.writeBoolean(msg.inverted());
        buf.writeBoolean(msg.animate());
    }

    public static GravitySyncPacket decode(FriendlyByteBuf buf) {
        return new GravitySyncPacket(buf.m_130242_(), buf.readBoolean(), buf.readBoolean());
    }

    public static void handle(GravitySyncPacket msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT,
                () -> () -> ClientPacketHandler.handleGravitySync(msg.entityId(), msg.inverted(), msg.animate())));
        ctx.get().setPacketHandled(true);
    }
}
