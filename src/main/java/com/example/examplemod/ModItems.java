/*
 * Registers the mod's items on a DeferredRegister in the "antygravity" namespace: the anti-gravity
 * arrow, a plain gravitium material, seven block items and the heavy boots. Each block item reads
 * its ModBlocks supplier inside the lambda, so the block must already be registered when items
 * are. The boots are an anonymous iron armour subclass with a fixed texture and a custom equip
 * sound. isWearingHeavyBoots compares an entity's feet slot against that registered boots item.
 */
package com.example.examplemod;

import java.util.function.Supplier;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterials;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class ModItems {
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "antygravity");

    /**
     * Typed as Supplier<Item>, so callers see only Item even though the instance is a
     * StrzalaAntygrawitacyjnaItem.
     */
    public static final Supplier<Item> STRZALA_ANTYGRAWITACYJNA =
            ITEMS.register("strzala_antygrawitacyjna",
                    () -> new StrzalaAntygrawitacyjnaItem(props("strzala_antygrawitacyjna")));

    public static final Supplier<Item> GRAVITIUM =
            ITEMS.register("gravitium", () -> new Item(props("gravitium")));

    public static final Supplier<BlockItem> GRAVITIUM_BLOCK =
            ITEMS.register("gravitium_block", () -> new BlockItem(
                    ModBlocks.GRAVITIUM_BLOCK.get(), props("gravitium_block")));

    public static final Supplier<BlockItem> GRAVITIUM_SLAB =
            ITEMS.register("gravitium_slab", () -> new BlockItem(
                    ModBlocks.GRAVITIUM_SLAB.get(), props("gravitium_slab")));

    public static final Supplier<BlockItem> GRAVITY_CONSOLE =
            ITEMS.register("gravity_console", () -> new BlockItem(
                    ModBlocks.GRAVITY_CONSOLE.get(), props("gravity_console")));

    public static final Supplier<BlockItem> GRAVITY_ANCHOR_CORE =
            ITEMS.register("gravity_anchor_core", () -> new BlockItem(
                    ModBlocks.GRAVITY_ANCHOR_CORE.get(), props("gravity_anchor_core")));

    /**
     * Typed as Supplier<Item> because makeBoots returns its anonymous ArmorItem subclass as Item.
     */
    public static final Supplier<Item> HEAVY_BOOTS =
            ITEMS.register("heavy_boots", () -> makeBoots(props("heavy_boots")));

    public static final Supplier<BlockItem> GRAVITY_ANCHOR =
            ITEMS.register("gravity_anchor", () -> new BlockItem(
                    ModBlocks.GRAVITY_ANCHOR.get(), props("gravity_anchor")));

    public static final Supplier<BlockItem> ANTYGRAVITY_TNT =
            ITEMS.register("antygravity_tnt", () -> new BlockItem(
                    ModBlocks.ANTYGRAVITY_TNT.get(), props("antygravity_tnt")));

    public static final Supplier<BlockItem> GRAVITY_OBSERVER =
            ITEMS.register("gravity_observer", () -> new BlockItem(
                    ModBlocks.GRAVITY_OBSERVER.get(), props("gravity_observer")));

    /**
     * Compares the item in the feet slot with the registered boots instance by identity.
     * Enchantments, damage and NBT on the stack do not matter, and any other item in that slot
     * gives false.
     */
    public static boolean isWearingHeavyBoots(LivingEntity e) {
        ItemStack feet = e.m_6844_(EquipmentSlot.FEET);
        return feet.m_41720_() == HEAVY_BOOTS.get();
    }

    /**
     * Uses the vanilla IRON material in the BOOTS slot, so protection and durability follow IRON.
     * Only the texture and the equip sound are overridden.
     */
    private static Item makeBoots(Item.Properties p) {
        return new ArmorItem(ArmorMaterials.IRON, ArmorItem.Type.BOOTS, p) {
            @Override
            public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlot slot, String type) {
                return BOOTS_ARMOR_TEX;
            }

            @Override
            public SoundEvent m_150681_() {
                return ModSounds.BOOTS_EQUIP.get();
            }
        };
    }

    /**
     * A namespace:path resource string, so the texture has to exist at
     * textures/models/armor/heavy_boots_layer_1.png in the mod's assets.
     */
    static final String BOOTS_ARMOR_TEX =
            "antygravity:textures/models/armor/heavy_boots_layer_1.png";

    /**
     * Returns a new default Item.Properties on each call, so no two items share a properties
     * object.
     */
    static Item.Properties props(String name) {
        return new Item.Properties();
    }
}
