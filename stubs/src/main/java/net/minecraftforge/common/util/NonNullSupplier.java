// Stand-in for Forge: a supplier that never gives null.
package net.minecraftforge.common.util;

public interface NonNullSupplier<T> {
    T get();
}
