// Stand-in for Minecraft: a menu's slots and data. A server menu and the client's copy are
// joined as peers; broadcasting copies the server's slots and data to the client.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.Vec3;

public abstract class AbstractContainerMenu {
    private final MenuType<?> menuType;
    public final int f_38840_;
    public final List<Slot> f_38839_ = new ArrayList<>();
    private final List<ContainerData> data = new ArrayList<>();
    /** The other side's copy of this menu, and the player there. */
    public AbstractContainerMenu peer;
    public Player peerPlayer;

    protected AbstractContainerMenu(MenuType<?> type, int id) {
        menuType = type;
        f_38840_ = id;
    }
    public MenuType<?> m_6772_() { return menuType; }
    protected Slot m_38897_(Slot slot) {
        slot.f_40219_ = f_38839_.size();
        f_38839_.add(slot);
        return slot;
    }
    protected void m_38884_(ContainerData d) { data.add(d); }
    public boolean m_6366_(Player player, int id) { return false; }
    public abstract boolean m_6875_(Player player);
    public abstract ItemStack m_7648_(Player player, int index);
    /**
     * Empty here; Minecraft's menu gives the carried stack back to the player or drops it.
     */
    public void m_6877_(Player player) {}

    public void m_38946_() {
        if (peer == null || peer.peer != this) return;
        for (int d = 0; d < data.size(); d++) {
            for (int i = 0; i < data.get(d).m_6499_(); i++) peer.data.get(d).m_8050_(i, data.get(d).m_6413_(i));
        }
        for (int i = 0; i < f_38839_.size(); i++) peer.f_38839_.get(i).m_5852_(f_38839_.get(i).m_7993_().m_41777_());
    }

    /**
     * Always puts items back in the inventory; Minecraft drops them instead when the player is
     * dead or disconnected.
     */
    protected void m_150411_(Player player, Container c) {
        for (int i = 0; i < c.m_6643_(); i++) player.m_150109_().m_150079_(c.m_8016_(i));
    }
    protected static boolean m_38889_(ContainerLevelAccess access, Player player, Block block) {
        return access.m_39299_((level, pos) -> level.m_8055_(pos).m_60713_(block)
                && player.m_20238_(new Vec3(pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5)) <= 64.0, true);
    }

    /** Merges into matching stacks, then fills empty slots that accept the stack. */
    protected boolean m_38903_(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        for (int pass = 0; pass < 2; pass++) {
            for (int k = 0; k < end - start && !stack.m_41619_(); k++) {
                Slot slot = f_38839_.get(reverse ? end - 1 - k : start + k);
                ItemStack here = slot.m_7993_();
                if (pass == 0 && !here.m_41619_() && ItemStack.m_150942_(here, stack)) {
                    int n = Math.min(stack.m_41613_(), slot.m_5866_(here) - here.m_41613_());
                    if (n <= 0) continue;
                    here.m_41769_(n);
                    stack.m_41774_(n);
                    slot.m_6654_();
                    moved = true;
                } else if (pass == 1 && here.m_41619_() && slot.m_5857_(stack)) {
                    slot.m_5852_(stack.m_41620_(slot.m_5866_(stack)));
                    moved = true;
                }
            }
        }
        return moved;
    }
}
