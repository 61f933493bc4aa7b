package com.example.examplemod;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

/**
 * Client-only registrations: the console screen and the renderers.
 */
@Mod.EventBusSubscriber(modid = "antygravity", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientSetup {

    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        // Setup runs off the main thread; the screen table is not thread safe.
        event.enqueueWork(() -> MenuScreens.m_96206_(ModMenus.GRAVITY_CONSOLE.get(),
                GravityConsoleScreen::new));
    }

    @SubscribeEvent
    public static void onRegisterRenderers(EntityRenderersEvent.RegisterRenderers event) {
        event.registerBlockEntityRenderer(ModBlockEntities.GRAVITY_STRUCTURE.get(),
                GravityAnchorCoreRenderer::new);
        // Both entities look like a plain block, so one renderer serves them.
        event.registerEntityRenderer(ModEntities.ANTYGRAWITACYJNY_BLOK.get(), FloatingBlockRenderer::new);
        event.registerEntityRenderer(ModEntities.ANTYGRAVITY_TNT.get(), FloatingBlockRenderer::new);
    }
}
