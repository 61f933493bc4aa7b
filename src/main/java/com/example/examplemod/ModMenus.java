/*
 * Registers the gravity console menu type. IForgeMenuType.create wraps GravityConsoleMenu::new as
 * a factory that also receives the extra data buffer sent when the menu opens, so that constructor
 * must accept the buffer.
 */
package com.example.examplemod;

import java.util.function.Supplier;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class ModMenus {
    public static final DeferredRegister<MenuType<?>> MENUS =
            DeferredRegister.create(ForgeRegistries.MENU_TYPES, "antygravity");

    public static final Supplier<MenuType<GravityConsoleMenu>> GRAVITY_CONSOLE =
            MENUS.register("gravity_console", () -> IForgeMenuType.create(GravityConsoleMenu::new));
}
