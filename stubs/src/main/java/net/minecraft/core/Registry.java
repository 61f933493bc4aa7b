// Stand-in for Minecraft: a registry, named only as a key type.
package net.minecraft.core;

public interface Registry<T> {}
