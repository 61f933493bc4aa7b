// Stand-in for Minecraft: a piece of armour for one slot.
package net.minecraft.world.item;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EquipmentSlot;

public class ArmorItem extends Item {
    private final Type type;

    public ArmorItem(ArmorMaterial material, Type type, Properties props) {
        super(props.m_41487_(1));
        this.type = type;
    }
    public EquipmentSlot m_40402_() { return type.slot; }
    public SoundEvent m_150681_() { return null; }

    public enum Type {
        BOOTS(EquipmentSlot.FEET);

        private final EquipmentSlot slot;

        Type(EquipmentSlot slot) { this.slot = slot; }
    }
}
