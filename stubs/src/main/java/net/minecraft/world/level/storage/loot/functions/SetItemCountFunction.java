// Stand-in for Minecraft: a loot function that sets the stack size.
package net.minecraft.world.level.storage.loot.functions;

import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.providers.number.NumberProvider;

public record SetItemCountFunction(NumberProvider count) {
    public static SetItemCountFunction m_165412_(NumberProvider count) { return new SetItemCountFunction(count); }
    public ItemStack apply(ItemStack stack, RandomSource random) {
        stack.m_41764_(count.m_142683_(random));
        return stack;
    }
}
