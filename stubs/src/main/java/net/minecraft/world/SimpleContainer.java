// Stand-in for Minecraft: a plain container of a fixed size.
package net.minecraft.world;

import java.util.Arrays;

import net.minecraft.world.item.ItemStack;

public class SimpleContainer implements Container {
    private final ItemStack[] items;

    public SimpleContainer(int size) {
        items = new ItemStack[size];
        Arrays.fill(items, ItemStack.f_41583_);
    }
    @Override public int m_6643_() { return items.length; }
    @Override public ItemStack m_8020_(int i) { return items[i]; }
    @Override public void m_6836_(int i, ItemStack s) { items[i] = s; }
    @Override public ItemStack m_8016_(int i) {
        ItemStack s = items[i];
        items[i] = ItemStack.f_41583_;
        return s;
    }
    /**
     * Empty here; Minecraft's SimpleContainer tells its added listeners of the change.
     */
    @Override public void m_6596_() {}
}
