// Stand-in for Minecraft: a piece of armour for one slot.
package net.minecraft.world.item;

import net.minecraft.sounds.SoundEvent;

public class ArmorItem extends Item {
    public ArmorItem(ArmorMaterial material, Type type, Properties props) { super(props.m_41487_(1)); }

    public SoundEvent m_150681_() { return null; }

    public enum Type { BOOTS }
}
