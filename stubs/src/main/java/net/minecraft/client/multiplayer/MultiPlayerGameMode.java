// Stand-in for Minecraft: the client's side of player actions sent to the server.
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class MultiPlayerGameMode {
    private final Minecraft mc;

    public MultiPlayerGameMode(Minecraft mc) {
        this.mc = mc;
    }

    /** In place of the packet: the server's peer menu takes the click and syncs back. */
    public void m_105208_(int containerId, int buttonId) {
        AbstractContainerMenu menu = mc.f_91074_ == null ? null : mc.f_91074_.f_36096_;
        if (menu == null || menu.f_38840_ != containerId || menu.peer == null) return;
        menu.peer.m_6366_(menu.peerPlayer, buttonId);
        menu.peer.m_38946_();
    }
}
