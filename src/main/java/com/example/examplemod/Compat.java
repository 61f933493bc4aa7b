/*
 * Thin wrappers over the game calls used across the mod, gathered in one static, non-instantiable
 * class. Callers use these helpers instead of calling the game methods directly.
 */
package com.example.examplemod;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.TextColor;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.network.NetworkHooks;

/**
 * Cienkie opakowania wywołań gry używanych w całym modzie.
 */
public final class Compat {
    private Compat() {}

    public static Level level(Entity e) { return e.m_9236_(); }
    public static boolean onGround(Entity e) { return e.m_20096_(); }
    public static BlockPos blockPos(double x, double y, double z) {
        return BlockPos.m_274561_(x, y, z);
    }
    public static void resetFall(Entity e) { e.m_183634_(); }

    public static boolean replaceable(BlockState state) { return state.m_247087_(); }

    public static MutableComponent translatable(String key, Object... args) {
        return Component.m_237110_(key, args);
    }
    /** Nadaje tekstowi kolor RGB. */
    public static MutableComponent rgb(MutableComponent c, int rgb) {
        // This sets the style's color to the given RGB int through m_130938_ and returns the
        // result.
        return c.m_130938_(s -> s.m_131148_(TextColor.m_131266_(rgb)));
    }
    public static MutableComponent literal(String text) {
        return Component.m_237113_(text);
    }
    public static ResourceLocation mcRl(String path) {
        return new ResourceLocation("minecraft", path);
    }
    public static ResourceLocation modRl(String path) {
        // Every mod resource uses the antygravity namespace, the same modid the event subscribers
        // register under.
        return new ResourceLocation("antygravity", path);
    }
    public static BlockBehaviour.Properties blockProps() {
        return BlockBehaviour.Properties.m_284310_();
    }

    /** Otwiera graczowi konsolę; pozycja rdzenia trafia do bufora dla klienta. */
    public static void openConsole(ServerPlayer player, BlockPos corePos) {
        // The server menu is built from the captured corePos, while the client learns the position
        // only from the buffer written below. Both therefore carry the same position.
        MenuProvider provider = new SimpleMenuProvider(
                (id, inv, p) -> GravityConsoleMenu.forServer(id, inv, corePos),
                translatable("block.antygravity.gravity_console"));
        NetworkHooks.openScreen(player, provider, buf -> buf.m_130064_(corePos));
    }

    /**
     * nullableSource may be null. The explosion always uses the TNT interaction mode.
     */
    public static void explodeTnt(Entity nullableSource,
                                  Level level, double x, double y, double z, float power) {
        level.m_254849_(nullableSource, x, y, z, power, Level.ExplosionInteraction.TNT);
    }
}
