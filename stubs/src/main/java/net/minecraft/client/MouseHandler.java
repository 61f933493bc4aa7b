// Stand-in for Minecraft: mouse input (a mixin target only).
package net.minecraft.client;

public class MouseHandler {}
