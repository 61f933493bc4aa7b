// Stand-in for Minecraft: the client side of the play protocol.
package net.minecraft.network.protocol.game;

public interface ClientGamePacketListener {}
