// Stand-in for Minecraft: the properties a block's states have.
package net.minecraft.world.level.block.state;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;

public class StateDefinition<O, S> {
    private final Block owner;
    private final Map<Property<?>, Comparable<?>> defaults;

    StateDefinition(Block owner, Map<Property<?>, Comparable<?>> defaults) {
        this.owner = owner;
        this.defaults = defaults;
    }
    @SuppressWarnings("unchecked")
    public S m_61090_() { return (S) new BlockState(owner, defaults); }

    public static class Builder<O, S> {
        private final Block owner;
        private final Map<Property<?>, Comparable<?>> defaults = new LinkedHashMap<>();

        public Builder(Block owner) { this.owner = owner; }
        public Builder<O, S> m_61104_(Property<?>... props) {
            // Does not reject repeated or badly named properties, as Minecraft's builder does.
            for (Property<?> p : props) defaults.put(p, p.first());
            return this;
        }
        public StateDefinition<O, S> m_61101_() { return new StateDefinition<>(owner, defaults); }
    }
}
