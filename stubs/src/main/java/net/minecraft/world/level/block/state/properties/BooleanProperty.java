// Stand-in for Minecraft: a true/false block state property.
package net.minecraft.world.level.block.state.properties;

import java.util.Optional;

public class BooleanProperty extends Property<Boolean> {
    private BooleanProperty(String name) { super(name); }
    public static BooleanProperty m_61465_(String name) { return new BooleanProperty(name); }
    @Override public Optional<Boolean> m_6215_(String v) {
        return v.equals("true") || v.equals("false") ? Optional.of(Boolean.valueOf(v)) : Optional.empty();
    }
    @Override public Boolean first() { return false; }
}
