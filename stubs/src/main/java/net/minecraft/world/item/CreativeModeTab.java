// Stand-in for Minecraft: a creative tab that lists what its generator accepts, in order.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.world.level.ItemLike;

public class CreativeModeTab {
    private final Builder b;

    private CreativeModeTab(Builder b) { this.b = b; }
    public static Builder builder() { return new Builder(); }
    /**
     * Runs the generator on every call, where Minecraft returns contents built beforehand.
     */
    public List<ItemStack> m_261235_() {
        List<ItemStack> out = new ArrayList<>();
        b.generator.m_257865_(new ItemDisplayParameters(), out::add);
        return out;
    }

    public static class ItemDisplayParameters {}

    public interface DisplayItemsGenerator {
        void m_257865_(ItemDisplayParameters params, Output out);
    }

    public interface Output {
        void m_246342_(ItemStack stack);

        default void m_246326_(ItemLike item) { m_246342_(new ItemStack(item)); }
    }

    public static class Builder {
        private DisplayItemsGenerator generator;

        /**
         * Title and icon are ignored here; Minecraft keeps them.
         */
        public Builder m_257941_(Component c) { return this; }
        public Builder m_257737_(Supplier<ItemStack> s) { return this; }
        public Builder m_257501_(DisplayItemsGenerator g) { generator = g; return this; }
        public CreativeModeTab m_257652_() { return new CreativeModeTab(this); }
    }
}
