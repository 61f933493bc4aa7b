// Stand-in for Minecraft: a packet.
package net.minecraft.network.protocol;

public interface Packet<T> {}
