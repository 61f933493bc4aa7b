/*
 * Arrow item whose shots are vanilla arrows carrying a 40-tick antygrawitacja effect. When the
 * stack's tag holds an AntygravityBlockPotion string, that string and AntygravityBlockPotionId are
 * also copied into the arrow's persistent data. The same string chooses a mode: when it is not
 * empty, the display name and tooltip use translation keys built from m_5524_ plus the mode.
 * upgradeTag is the single place where getMode and copyUpgrade read the stack's tag.
 */
package com.example.examplemod;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.item.ArrowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

/** Strzała nakładająca na trafiony cel efekt antygrawitacji. */
public class StrzalaAntygrawitacyjnaItem extends ArrowItem {

    public StrzalaAntygrawitacyjnaItem(Item.Properties properties) {
        super(properties);
    }

    @Override
    public AbstractArrow m_6394_(Level level, ItemStack stack, LivingEntity shooter) {
        // A plain Arrow is created, so the item kind survives on the projectile only through the
        // effect added next, which ArrowPickupMixin checks for on pickup, and through the copied
        // tag data.
        Arrow arrow = new Arrow(level, shooter);
        arrow.m_36870_(new MobEffectInstance(ModEffects.antygrawitacja(), 40));
        copyUpgrade(stack, arrow);
        return arrow;
    }

    /** Przenosi ulepszenie mikstury z NBT przedmiotu do danych wystrzelonej strzały. */
    public static void copyUpgrade(ItemStack stack, AbstractArrow arrow) {
        CompoundTag tag = upgradeTag(stack);
        // Only the mode key is checked, and the id is copied alongside it without a presence check
        // of its own.
        if (tag != null && tag.m_128441_("AntygravityBlockPotion")) {
            arrow.getPersistentData().m_128359_("AntygravityBlockPotion", tag.m_128461_("AntygravityBlockPotion"));
            arrow.getPersistentData().m_128359_("AntygravityBlockPotionId", tag.m_128461_("AntygravityBlockPotionId"));
        }
    }

    @Nullable private static CompoundTag upgradeTag(ItemStack stack) {
        return stack.m_41783_();
    }

    private static String getMode(ItemStack stack) {
        CompoundTag tag = upgradeTag(stack);
        // A missing tag gives an empty string, which both display methods treat as no mode.
        return tag != null ? tag.m_128461_("AntygravityBlockPotion") : "";
    }

    @Override
    public Component m_7626_(ItemStack stack) {
        String mode = getMode(stack);
        // With mode "foo", the name key becomes m_5524_() + ".foo" and the tooltip key becomes
        // m_5524_() + ".tooltip.foo".
        if (!mode.isEmpty()) return Compat.translatable(m_5524_() + "." + mode);
        return super.m_7626_(stack);
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        String mode = getMode(stack);
        // The mode line is added before the parent's lines, so it appears first in the tooltip.
        if (!mode.isEmpty()) tooltip.add(Compat.translatable(m_5524_() + ".tooltip." + mode).m_130940_(ChatFormatting.GRAY));
        super.m_7373_(stack, level, tooltip, flag);
    }
}
