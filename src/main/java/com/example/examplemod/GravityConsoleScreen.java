package com.example.examplemod;

import java.util.function.Supplier;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.Slot;

/**
 * Screen of the stabilizer console. Drawn from plain rectangles, so it needs no texture. The
 * server decides every click; this screen only hints and gives sound feedback.
 */
public class GravityConsoleScreen extends AbstractContainerScreen<GravityConsoleMenu> {

    private static final int PANEL = 0xFFC6C6C6;
    private static final int SLOT = 0xFF8B8B8B;
    private static final int TEXT = 0x404040;
    private static final int HINT = 0xAA0000;

    /** Effect buttons sit two by two between the text lines and the input row. */
    private static final int EFFECT_Y = 38;
    private static final int EFFECT_W = 78;
    private static final int EFFECT_H = 18;
    /** The hint fits between the input row (ends at 97) and the inventory (starts at 122). */
    private static final int HINT_Y = 102;

    public GravityConsoleScreen(GravityConsoleMenu menu, Inventory inv, Component title) {
        super(menu, inv, title);
        // The hotbar row at HOTBAR_Y, its 16 px slots and a margin below.
        this.f_97727_ = GravityConsoleMenu.HOTBAR_Y + 24;
    }

    private static int effectX(int i) { return 8 + (i % 2) * (EFFECT_W + 4); }
    private static int effectY(int i) { return EFFECT_Y + (i / 2) * (EFFECT_H + 2); }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        int x = f_97735_, y = f_97736_;
        for (int i = 0; i < GravityConsoleMenu.EFFECTS.length; i++) {
            int id = i;
            m_142416_(Button.m_253074_(Compat.translatable(GravityConsoleMenu.EFFECTS[i].key()),
                            b -> select(id))
                    .m_252987_(x + effectX(i), y + effectY(i), EFFECT_W, EFFECT_H).m_253136_());
        }
        // Confirm sits right of the catalyst slot and upgrade right of the special slot, beside
        // the items each one spends. The problem is read at press time, after slots changed.
        int by = y + GravityConsoleMenu.INPUT_Y - 1;
        m_142416_(Button.m_253074_(Compat.translatable("gui.antygravity.console.confirm"),
                        b -> request(GravityConsoleMenu.BTN_CONFIRM, f_97732_.confirmProblem()))
                .m_252987_(x + GravityConsoleMenu.CATALYST_X + 20, by, 42, 18).m_253136_());
        m_142416_(Button.m_253074_(Compat.translatable("gui.antygravity.console.upgrade"),
                        b -> request(GravityConsoleMenu.BTN_UPGRADE, f_97732_.upgradeProblem()))
                .m_252987_(x + GravityConsoleMenu.SPECIAL_X + 20, by, 32, 18).m_253136_());
    }

    private void select(int i) {
        // The client copy keeps its own selection for the hints; the server sets its copy from
        // the click.
        f_97732_.setSelected(i);
        send(i);
        play(ModSounds.CONSOLE_SELECT);
    }

    /** Sends only what the server would accept, so a refused click costs no round trip. */
    private void request(int buttonId, MutableComponent problem) {
        if (problem != null) {
            play(ModSounds.CONSOLE_DENY);
            return;
        }
        send(buttonId);
        play(ModSounds.CONSOLE_CONFIRM);
    }

    private void send(int buttonId) {
        f_96541_.f_91072_.m_105208_(f_97732_.f_38840_, buttonId);
    }

    private void play(Supplier<SoundEvent> sound) {
        f_96541_.m_91106_().m_120367_(SimpleSoundInstance.m_263171_(sound.get(), 1.0F));
    }

    @Override
    protected void m_7286_(GuiGraphics g, float partialTick, int mouseX, int mouseY) {
        int x = f_97735_, y = f_97736_;
        g.m_280509_(x, y, x + f_97726_, y + f_97727_, PANEL);
        // Each slot is a plain square where the menu placed it.
        for (Slot s : f_97732_.f_38839_) {
            g.m_280509_(x + s.f_40220_, y + s.f_40221_, x + s.f_40220_ + 16, y + s.f_40221_ + 16, SLOT);
        }
        int sel = f_97732_.getSelected();
        if (sel >= 0 && sel < GravityConsoleMenu.EFFECTS.length) {
            // Drawn before the buttons, so only a frame in the effect's colour shows around one.
            int bx = x + effectX(sel), by = y + effectY(sel);
            g.m_280509_(bx - 1, by - 1, bx + EFFECT_W + 1, by + EFFECT_H + 1,
                    0xFF000000 | GravityConsoleMenu.EFFECTS[sel].color());
        }
    }

    @Override
    protected void m_280003_(GuiGraphics g, int mouseX, int mouseY) {
        super.m_280003_(g, mouseX, mouseY);
        GravityConsoleMenu menu = f_97732_;
        g.m_280614_(f_96547_, Compat.translatable("gui.antygravity.console.tier",
                GravityConsoleMenu.roman(menu.getTier())), 8, 18, TEXT, false);
        // Synced data starts at 0 (NONE); an out-of-range value shows NONE rather than failing.
        GravityStructureEffect[] all = GravityStructureEffect.values();
        int ord = menu.getEffectOrdinal();
        GravityStructureEffect effect = ord >= 0 && ord < all.length ? all[ord] : GravityStructureEffect.NONE;
        g.m_280614_(f_96547_, Compat.translatable("gui.antygravity.console.active",
                Compat.rgb(Compat.translatable(effect.key()), effect.color())), 8, 28, TEXT, false);
        MutableComponent hint = menu.confirmProblem();
        if (hint == null) hint = menu.upgradeProblem();
        if (hint != null) g.m_280614_(f_96547_, hint, 8, HINT_Y, HINT, false);
    }
}
