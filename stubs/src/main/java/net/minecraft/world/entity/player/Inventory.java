// Stand-in for Minecraft: a player's 36 inventory slots (hotbar first).
package net.minecraft.world.entity.player;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
    public final Player f_35978_;
    private final ItemStack[] items = new ItemStack[36];

    public Inventory(Player player) {
        f_35978_ = player;
        java.util.Arrays.fill(items, ItemStack.f_41583_);
    }
    @Override public int m_6643_() { return items.length; }
    @Override public ItemStack m_8020_(int i) { return items[i]; }
    @Override public void m_6836_(int i, ItemStack s) { items[i] = s; }
    @Override public ItemStack m_8016_(int i) {
        ItemStack s = items[i];
        items[i] = ItemStack.f_41583_;
        return s;
    }
    @Override public void m_6596_() {}

    /** Adds to matching stacks, then to empty slots; false when something is left. */
    public boolean m_36054_(ItemStack stack) {
        for (int pass = 0; pass < 2 && !stack.m_41619_(); pass++) {
            for (int i = 0; i < items.length && !stack.m_41619_(); i++) {
                ItemStack here = items[i];
                if (pass == 0 && !here.m_41619_() && ItemStack.m_150942_(here, stack)) {
                    int n = Math.min(stack.m_41613_(), here.m_41741_() - here.m_41613_());
                    here.m_41769_(n);
                    stack.m_41774_(n);
                } else if (pass == 1 && here.m_41619_()) {
                    items[i] = stack.m_41777_();
                    stack.m_41764_(0);
                }
            }
        }
        return stack.m_41619_();
    }
    public void m_150079_(ItemStack stack) { m_36054_(stack); }
}
