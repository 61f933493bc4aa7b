// Stand-in for Minecraft: the vanilla items the mod names.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Each entry is a plain Item or PotionItem, so none has the use behaviour of Minecraft's own item
 * classes, such as lighting fire or throwing a pearl.
 */
public final class Items {
    public static final Item f_41852_ = reg("air", new Item(new Item.Properties()));
    public static final Item f_42409_ = reg("flint_and_steel", new Item(new Item.Properties().m_41487_(1)));
    public static final Item f_42613_ = reg("fire_charge", new Item(new Item.Properties()));
    public static final Item f_42589_ = reg("potion", new PotionItem(new Item.Properties().m_41487_(1)));
    public static final Item f_42736_ = reg("splash_potion", new PotionItem(new Item.Properties().m_41487_(1)));
    public static final Item f_42739_ = reg("lingering_potion", new PotionItem(new Item.Properties().m_41487_(1)));
    public static final Item f_42730_ = reg("chorus_fruit", new Item(new Item.Properties()));
    public static final Item f_42451_ = reg("redstone", new Item(new Item.Properties()));
    public static final Item f_42748_ = reg("shulker_shell", new Item(new Item.Properties()));
    public static final Item f_42714_ = reg("phantom_membrane", new Item(new Item.Properties()));
    public static final Item f_42729_ = reg("end_crystal", new Item(new Item.Properties()));
    public static final Item f_42686_ = reg("nether_star", new Item(new Item.Properties()));
    public static final Item f_42584_ = reg("ender_pearl", new Item(new Item.Properties().m_41487_(16)));
    public static final Item f_42716_ = reg("heart_of_the_sea", new Item(new Item.Properties()));

    private static Item reg(String name, Item item) {
        ForgeRegistries.ITEMS.register(new ResourceLocation(name), item);
        return item;
    }
}
