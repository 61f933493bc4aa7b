/*
 * Builds the mod's single creative tab and registers it as "antygravity" in the vanilla creative
 * tab registry. The icon and the display list are lambdas that read ModItems and ModPotions
 * suppliers only when they run, so those registers must be populated by then. The list adds
 * entries in a fixed order: the plain arrow, four NBT-tagged arrow variants from upgradedArrow,
 * the mod's items and block items, then four potion stacks.
 */
package com.example.examplemod;

import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModCreativeTabs {
    public static final DeferredRegister<CreativeModeTab> TABS =
            DeferredRegister.create(Registries.f_279569_, "antygravity");

    public static final RegistryObject<CreativeModeTab> GLOWNA = TABS.register("antygravity",
            () -> CreativeModeTab.builder()
                    .m_257941_(Component.m_237115_("creativetab.antygravity.antygravity"))
                    .m_257737_(() -> new ItemStack(ModItems.STRZALA_ANTYGRAWITACYJNA.get()))
                    .m_257501_((p, out) -> {
                        // The calls below are made in order, and that order is the order entries
                        // appear in the tab. Registered items go in by Item, while prepared stacks
                        // that carry NBT or a potion go in as ItemStack.
                        out.m_246326_(ModItems.STRZALA_ANTYGRAWITACYJNA.get());
                        // The four variants pair "splash" or "lingering" with the normal or the
                        // long potion id. The ids are plain strings, so they are not checked
                        // against the potion registry here.
                        out.m_246342_(upgradedArrow("splash", "antygravity:antygrawitacja"));
                        out.m_246342_(upgradedArrow("splash", "antygravity:dluga_antygrawitacja"));
                        out.m_246342_(upgradedArrow("lingering", "antygravity:antygrawitacja"));
                        out.m_246342_(upgradedArrow("lingering", "antygravity:dluga_antygrawitacja"));
                        out.m_246326_(ModItems.HEAVY_BOOTS.get());
                        out.m_246326_(ModItems.GRAVITY_ANCHOR.get());
                        out.m_246326_(ModItems.ANTYGRAVITY_TNT.get());
                        out.m_246326_(ModItems.GRAVITY_OBSERVER.get());
                        out.m_246326_(ModItems.GRAVITIUM.get());
                        out.m_246326_(ModItems.GRAVITIUM_BLOCK.get());
                        out.m_246326_(ModItems.GRAVITIUM_SLAB.get());
                        out.m_246326_(ModItems.GRAVITY_CONSOLE.get());
                        out.m_246326_(ModItems.GRAVITY_ANCHOR_CORE.get());
                        // Each potion stack is a new vanilla item stack with a mod potion applied.
                        // The first vanilla item gets both the normal and the long anti-gravity
                        // potion, and the other two get only the normal one.
                        out.m_246342_(PotionUtils.m_43549_(new ItemStack(Items.f_42589_), ModPotions.ANTYGRAWITACJA.get()));
                        out.m_246342_(PotionUtils.m_43549_(new ItemStack(Items.f_42589_), ModPotions.DLUGA_ANTYGRAWITACJA.get()));
                        out.m_246342_(PotionUtils.m_43549_(new ItemStack(Items.f_42736_), ModPotions.ANTYGRAWITACJA.get()));
                        out.m_246342_(PotionUtils.m_43549_(new ItemStack(Items.f_42739_), ModPotions.ANTYGRAWITACJA.get()));
                    })
                    .m_257652_());

    /**
     * Returns a new arrow stack whose tag has two string entries written into it. For example,
     * ("lingering", "antygravity:dluga_antygrawitacja") gives AntygravityBlockPotion = "lingering"
     * and AntygravityBlockPotionId = "antygravity:dluga_antygrawitacja".
     */
    private static ItemStack upgradedArrow(String potionMode, String potionId) {
        ItemStack st = new ItemStack(ModItems.STRZALA_ANTYGRAWITACYJNA.get());
        CompoundTag tag = st.m_41784_();
        tag.m_128359_("AntygravityBlockPotion", potionMode);
        tag.m_128359_("AntygravityBlockPotionId", potionId);
        return st;
    }
}
