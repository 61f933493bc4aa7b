/*
 * Listens for loot tables as they load on the Forge event bus, and only for the end-city treasure
 * table appends one extra pool named antygravity_gravitium, leaving other tables unchanged.
 */
package com.example.examplemod;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.entries.EmptyLootItem;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.functions.SetItemCountFunction;
import net.minecraft.world.level.storage.loot.providers.number.UniformGenerator;
import net.minecraftforge.event.LootTableLoadEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Добавляет гравитиум в лут Края — chests/end_city_treasure.
 * 1–2 броска: гравитиум по 2–6 штук (вес 4) или пустая запись (вес 1).
 */
@Mod.EventBusSubscriber(modid = "antygravity")
public class LootEvents {

    private static final ResourceLocation END_CITY_TREASURE = Compat.mcRl("chests/end_city_treasure");

    @SubscribeEvent
    public static void onLootTableLoad(LootTableLoadEvent event) {
        if (!END_CITY_TREASURE.equals(event.getName())) return;

        // With 1 or 2 rolls and weights 4 to 1, each roll yields gravitium with chance 4/5, so one
        // chest gains from 0 to 12 gravitium; for example, two gravitium rolls of 6 give 12.
        LootPool gravitiumPool = LootPool.m_79043_()
                .name("antygravity_gravitium")
                .m_165133_(UniformGenerator.m_165780_(1.0F, 2.0F))
                // гравитиум, вес 4, по 2–6 штук
                .m_79076_(LootItem
                        .m_79579_(ModItems.GRAVITIUM.get())
                        .m_79707_(4)
                        .m_79078_(SetItemCountFunction
                                .m_165412_(UniformGenerator.m_165780_(2.0F, 6.0F))))
                // пустая запись, вес 1
                .m_79076_(EmptyLootItem
                        .m_79533_()
                        .m_79707_(1))
                .m_79082_();
        // The pool is appended, so it rolls in addition to the table's existing pools.
        event.getTable().addPool(gravitiumPool);
    }
}
