// Stand-in for Minecraft: entity poses.
package net.minecraft.world.entity;

public enum Pose { STANDING, CROUCHING }
