/*
 * Mod entry point: the constructor hooks every deferred register to the mod event bus, and common
 * setup then registers the network channel and a three-step brewing chain.
 */
package com.example.examplemod;

import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraftforge.common.brewing.BrewingRecipeRegistry;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("antygravity")
@Mod.EventBusSubscriber(modid = "antygravity", bus = Mod.EventBusSubscriber.Bus.MOD)
public class ExampleMod {

    public ExampleMod() {
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        // Blocks first: block items and block entity types read them when their registry fires.
        ModBlocks.BLOCKS.register(bus);
        ModItems.ITEMS.register(bus);
        ModBlockEntities.BLOCK_ENTITIES.register(bus);
        ModEntities.ENTITY_TYPES.register(bus);
        ModEffects.EFFECTS.register(bus);
        ModPotions.POTIONS.register(bus);
        ModEnchantments.ENCHANTMENTS.register(bus);
        ModSounds.SOUNDS.register(bus);
        ModMenus.MENUS.register(bus);
        ModCreativeTabs.TABS.register(bus);
    }

    /**
     * Common setup comes after registration, so the potions and the gravitium item fetched through
     * get() exist by then.
     */
    @SubscribeEvent
    public static void onCommonSetup(FMLCommonSetupEvent event) {
        // Both run on the main thread: the channel and the brewing list are not thread safe.
        event.enqueueWork(() -> {
            Network.register();
            // Each recipe's result is the next one's input: a base potion plus an item gives
            // CHORUSOWA, gravitium turns that into ANTYGRAWITACJA, and a third item turns that
            // into DLUGA_ANTYGRAWITACJA.
            BrewingRecipeRegistry.addRecipe(new PotionMixRecipe(
                    Potions.f_43602_, Items.f_42730_, ModPotions.CHORUSOWA.get()));
            BrewingRecipeRegistry.addRecipe(new PotionMixRecipe(
                    ModPotions.CHORUSOWA.get(), ModItems.GRAVITIUM.get(), ModPotions.ANTYGRAWITACJA.get()));
            BrewingRecipeRegistry.addRecipe(new PotionMixRecipe(
                    ModPotions.ANTYGRAWITACJA.get(), Items.f_42451_, ModPotions.DLUGA_ANTYGRAWITACJA.get()));
        });
    }
}
