// Stand-in for Minecraft: makes an entity renderer.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.world.entity.Entity;

@FunctionalInterface
public interface EntityRendererProvider<T extends Entity> {
    EntityRenderer<T> m_174009_(Context ctx);

    class Context {
        // The game's block renderer when a game exists, so its record is shared.
        private final BlockRenderDispatcher blocks = Minecraft.m_91087_() != null
                ? Minecraft.m_91087_().m_91289_() : new BlockRenderDispatcher();

        public BlockRenderDispatcher m_234597_() {
            return blocks;
        }
    }
}
