// Stand-in for Minecraft: a player's 36 inventory slots (hotbar first).
package net.minecraft.world.entity.player;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;

public class Inventory extends SimpleContainer {
    public final Player f_35978_;

    public Inventory(Player player) {
        super(36);
        f_35978_ = player;
    }

    /** Adds to matching stacks, then to empty slots; false when something is left. */
    public boolean m_36054_(ItemStack stack) {
        for (int pass = 0; pass < 2 && !stack.m_41619_(); pass++) {
            for (int i = 0; i < m_6643_() && !stack.m_41619_(); i++) {
                ItemStack here = m_8020_(i);
                if (pass == 0 && !here.m_41619_() && ItemStack.m_150942_(here, stack)) {
                    int n = Math.min(stack.m_41613_(), here.m_41741_() - here.m_41613_());
                    here.m_41769_(n);
                    stack.m_41774_(n);
                } else if (pass == 1 && here.m_41619_()) {
                    m_6836_(i, stack.m_41777_());
                    stack.m_41764_(0);
                }
            }
        }
        return stack.m_41619_();
    }
    /**
     * What does not fit is lost here; Minecraft drops it at the player.
     */
    public void m_150079_(ItemStack stack) { m_36054_(stack); }
}
