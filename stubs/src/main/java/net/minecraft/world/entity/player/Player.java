// Stand-in for Minecraft: a player with abilities, an inventory, an open menu and received messages.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    private final Abilities abilities = new Abilities();
    private final Inventory inventory = new Inventory(this);
    public AbstractContainerMenu f_36096_;
    /** Messages shown to this player, newest last. */
    public final List<Component> messages = new ArrayList<>();

    public Player(Level level) { super(EntityType.f_20532_, level); }

    public Abilities m_150110_() { return abilities; }
    public Inventory m_150109_() { return inventory; }
    /**
     * Keeps every message, action bar or not; Minecraft's base player ignores them and its server
     * player sends them to the client.
     */
    public void m_5661_(Component message, boolean actionBar) { messages.add(message); }
    @Override public boolean m_20162_() { return m_6144_(); }

    @Override protected EntityDimensions m_6972_(Pose pose) {
        return pose == Pose.CROUCHING ? EntityDimensions.m_20395_(0.6F, 1.5F) : super.m_6972_(pose);
    }
    @Override protected float m_6380_(Pose pose, EntityDimensions dims) {
        return pose == Pose.CROUCHING ? 1.27F : 1.62F;
    }
}
