// Stand-in for Minecraft: a weighted loot entry giving an item (or nothing).
package net.minecraft.world.level.storage.loot.entries;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.storage.loot.functions.SetItemCountFunction;

public class LootItem {
    public static Builder m_79579_(ItemLike item) { return new Builder(item); }

    public static class Builder {
        private final ItemLike item;
        private final List<SetItemCountFunction> functions = new ArrayList<>();
        private int weight = 1;

        Builder(ItemLike item) { this.item = item; }
        /**
         * Weight is fixed here; Minecraft also adjusts it by quality and luck.
         */
        public Builder m_79707_(int w) { weight = w; return this; }
        public Builder m_79078_(SetItemCountFunction f) { functions.add(f); return this; }
        public int weight() { return weight; }
        public ItemStack create(RandomSource random) {
            if (item == null) return ItemStack.f_41583_;
            ItemStack stack = new ItemStack(item);
            for (SetItemCountFunction f : functions) stack = f.apply(stack, random);
            return stack;
        }
    }
}
