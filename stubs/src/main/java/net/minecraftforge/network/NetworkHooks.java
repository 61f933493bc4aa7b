// Stand-in for Forge: opens a menu on the server and, in single player, the client's copy and
// its screen from the opening data; also the spawn packet of modded entities.
package net.minecraftforge.network;

import java.util.function.Consumer;

import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

public class NetworkHooks {
    private static int nextId = 1;

    public static Packet<ClientGamePacketListener> getEntitySpawningPacket(Entity entity) {
        // Ignores the entity and returns an empty packet, unlike Forge's spawn message.
        return new Packet<>() {};
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void openScreen(ServerPlayer player, MenuProvider provider, Consumer<FriendlyByteBuf> extraData) {
        // One counter is shared by all players and never wraps, while Forge uses the player's own
        // counter, cycling 1 to 100.
        int id = nextId++;
        AbstractContainerMenu menu = provider.m_7208_(id, player.m_150109_(), player);
        if (menu == null) return;
        player.f_36096_ = menu;
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        extraData.accept(buf);
        Minecraft mc = Minecraft.m_91087_();
        if (mc == null || mc.f_91074_ == null) return;
        MenuType type = menu.m_6772_();
        AbstractContainerMenu client = type.create(id, mc.f_91074_.m_150109_(), buf);
        mc.f_91074_.f_36096_ = client;
        client.peer = menu;
        client.peerPlayer = player;
        menu.peer = client;
        menu.peerPlayer = mc.f_91074_;
        Component title = provider.m_5446_();
        MenuScreens.getScreenFactory(type, mc, id, title).ifPresent(f ->
                mc.m_91152_(((MenuScreens.ScreenConstructor) f).m_96214_(client, mc.f_91074_.m_150109_(), title)));
        menu.m_38946_();
    }
}
