// Stand-in for Forge: loads a mod as FML does: builds the @Mod class with a mod event bus,
// registers the @Mod.EventBusSubscriber classes of its package on the Forge or the mod bus (client
// ones only on the client), fires the registry events (blocks, then items, then the rest), then
// common setup and, on the client, client setup and renderer registration.
package net.minecraftforge.fml.javafmlmod;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

public final class ModLoader {
    private ModLoader() {}

    /** Loads the mod whose classes are in the package; returns the @Mod instance. */
    public static Object load(Dist dist, String modPackage) throws Exception {
        FMLEnvironment.dist = dist;
        if (dist.isClient() && Minecraft.m_91087_() == null) new Minecraft();
        List<Class<?>> classes = scan(modPackage);
        IEventBus modBus = new EventBus();
        FMLJavaModLoadingContext.current = new FMLJavaModLoadingContext(modBus);
        Object mod = null;
        for (Class<?> c : classes) {
            if (c.isAnnotationPresent(Mod.class)) mod = c.getConstructor().newInstance();
        }
        if (mod == null) throw new IllegalStateException("no @Mod class in " + modPackage);
        for (Class<?> c : classes) {
            Mod.EventBusSubscriber s = c.getAnnotation(Mod.EventBusSubscriber.class);
            if (s == null || !List.of(s.value()).contains(dist)) continue;
            (s.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(c);
        }
        for (var key : ForgeRegistries.ORDER) modBus.post(new RegisterEvent(key));
        modBus.post(new FMLCommonSetupEvent());
        if (dist.isClient()) {
            modBus.post(new FMLClientSetupEvent());
            modBus.post(new EntityRenderersEvent.RegisterRenderers());
        }
        return mod;
    }

    private static List<Class<?>> scan(String pkg) throws Exception {
        List<String> names = new ArrayList<>();
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        for (URL url : Collections.list(loader.getResources(pkg.replace('.', '/')))) {
            if (url.getProtocol().equals("file")) collect(new File(url.toURI()), pkg, names);
        }
        Collections.sort(names);
        List<Class<?>> out = new ArrayList<>();
        for (String n : names) out.add(Class.forName(n, false, loader));
        return out;
    }
    private static void collect(File dir, String pkg, List<String> out) {
        File[] files = dir.listFiles();
        for (File f : files == null ? new File[0] : files) {
            if (f.isDirectory()) collect(f, pkg + "." + f.getName(), out);
            else if (f.getName().endsWith(".class")) out.add(pkg + "." + f.getName().replace(".class", ""));
        }
    }
}
