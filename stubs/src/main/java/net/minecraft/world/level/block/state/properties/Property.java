// Stand-in for Minecraft: a named block state property.
package net.minecraft.world.level.block.state.properties;

import java.util.Optional;

public abstract class Property<T extends Comparable<T>> {
    private final String name;

    protected Property(String name) { this.name = name; }
    public String m_61708_() { return name; }
    public abstract Optional<T> m_6215_(String value);
    /** The value a new state starts with. */
    public abstract T first();
}
