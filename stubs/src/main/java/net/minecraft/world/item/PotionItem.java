// Stand-in for Minecraft: a bottle named after the potion in its tag.
package net.minecraft.world.item;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.alchemy.PotionUtils;

public class PotionItem extends Item {
    public PotionItem(Properties props) { super(props); }

    @Override public Component m_7626_(ItemStack stack) {
        return Component.m_237115_(PotionUtils.m_43579_(stack).m_43492_(m_5524_() + ".effect."));
    }
}
