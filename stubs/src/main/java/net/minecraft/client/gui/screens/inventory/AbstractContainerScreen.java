// Stand-in for Minecraft: a screen showing a menu on a centred panel.
package net.minecraft.client.gui.screens.inventory;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen {
    public final T f_97732_;
    public int f_97726_ = 176, f_97727_ = 166;
    public int f_97735_, f_97736_;
    public int f_97728_ = 8, f_97729_ = 6;

    public AbstractContainerScreen(T menu, Inventory inv, Component title) {
        super(title);
        f_97732_ = menu;
    }

    @Override
    protected void m_7856_() {
        f_97735_ = (f_96543_ - f_97726_) / 2;
        f_97736_ = (f_96544_ - f_97727_) / 2;
    }

    protected abstract void m_7286_(GuiGraphics g, float partialTick, int mouseX, int mouseY);

    /** Labels use coordinates relative to the panel. */
    protected void m_280003_(GuiGraphics g, int mouseX, int mouseY) {
        // Minecraft also draws the player inventory label here.
        g.m_280614_(f_96547_, f_96539_, f_97728_, f_97729_, 0x404040, false);
    }

    @Override
    public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        m_7286_(g, partialTick, mouseX, mouseY);
        super.m_88315_(g, mouseX, mouseY, partialTick);
        // Slots and their items are not drawn, unlike in Minecraft.
        PoseStack pose = g.m_280168_();
        pose.m_85836_();
        pose.m_85837_(f_97735_, f_97736_, 0);
        m_280003_(g, mouseX, mouseY);
        pose.m_85849_();
    }
}
