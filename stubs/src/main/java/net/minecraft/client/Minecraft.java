// Stand-in for Minecraft: the client game, one instance at a time.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class Minecraft {
    /** Scaled GUI size given to every screen. */
    private static final int GUI_W = 320, GUI_H = 240;
    private static Minecraft instance;

    public Level f_91073_;
    public LocalPlayer f_91074_;
    public MultiPlayerGameMode f_91072_ = new MultiPlayerGameMode(this);
    public final Font f_91062_ = new Font();
    public final Options f_91066_ = new Options();
    public Screen f_91080_;
    private final SoundManager sounds = new SoundManager();
    private final EntityRenderDispatcher entities = new EntityRenderDispatcher();
    private final BlockRenderDispatcher blocks = new BlockRenderDispatcher();

    public Minecraft() {
        instance = this;
    }

    public static Minecraft m_91087_() {
        return instance;
    }

    public void m_91152_(Screen screen) {
        f_91080_ = screen;
        // Every screen gets a fixed 320×240 size here, unlike Minecraft's scaled window size. The
        // previous screen is not told it was removed.
        if (screen != null) screen.m_6575_(this, GUI_W, GUI_H);
    }

    public SoundManager m_91106_() { return sounds; }
    /**
     * Always the player here; Minecraft returns a separate camera entity.
     */
    public Entity m_91288_() { return f_91074_; }
    public EntityRenderDispatcher m_91290_() { return entities; }
    public BlockRenderDispatcher m_91289_() { return blocks; }
}
