// Stand-in for Minecraft: the server's play connection (a mixin target only).
package net.minecraft.server.network;

public class ServerGamePacketListenerImpl {}
