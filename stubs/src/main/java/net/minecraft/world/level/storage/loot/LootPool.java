// Stand-in for Minecraft: a loot pool rolled as the game rolls it: a number of rolls, each
// picking one entry by weight.
package net.minecraft.world.level.storage.loot;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.providers.number.NumberProvider;

public class LootPool {
    private final String name;
    private final NumberProvider rolls;
    private final List<LootItem.Builder> entries;

    private LootPool(Builder b) {
        name = b.name;
        rolls = b.rolls;
        entries = b.entries;
    }
    public static Builder m_79043_() { return new Builder(); }
    public String getName() { return name; }

    public void m_79053_(Consumer<ItemStack> out, RandomSource random) {
        int total = entries.stream().mapToInt(LootItem.Builder::weight).sum();
        // Only the base roll count is used; Minecraft's pool also adds bonus rolls scaled by luck
        // and tests its conditions first.
        for (int r = rolls.m_142683_(random); r > 0; r--) {
            int pick = random.m_188503_(total);
            for (LootItem.Builder e : entries) {
                pick -= e.weight();
                if (pick < 0) {
                    ItemStack stack = e.create(random);
                    if (!stack.m_41619_()) out.accept(stack);
                    break;
                }
            }
        }
    }

    public static class Builder {
        private String name;
        private NumberProvider rolls;
        private final List<LootItem.Builder> entries = new ArrayList<>();

        public Builder name(String n) { name = n; return this; }
        public Builder m_165133_(NumberProvider n) { rolls = n; return this; }
        public Builder m_79076_(LootItem.Builder e) { entries.add(e); return this; }
        public LootPool m_79082_() { return new LootPool(this); }
    }
}
