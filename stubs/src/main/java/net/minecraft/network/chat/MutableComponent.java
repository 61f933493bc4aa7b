// Stand-in for Minecraft: literal or translatable text with a style.
package net.minecraft.network.chat;

import java.util.function.UnaryOperator;

import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

public class MutableComponent implements Component {
    private final String literal, key;
    private final Object[] args;
    private Style style = Style.f_131099_;

    MutableComponent(String literal, String key, Object[] args) {
        this.literal = literal;
        this.key = key;
        this.args = args;
    }
    public String m_237508_() { return key; }
    @Override public Style m_7383_() { return style; }
    public MutableComponent m_130938_(UnaryOperator<Style> f) { style = f.apply(style); return this; }
    public MutableComponent m_130940_(ChatFormatting f) {
        return m_130938_(s -> s.m_131148_(TextColor.m_131266_(f.m_126665_())));
    }
    @Override public String getString() {
        if (key == null) return literal;
        Object[] shown = new Object[args.length];
        for (int i = 0; i < args.length; i++) shown[i] = args[i] instanceof Component c ? c.getString() : args[i];
        // Java's String.format fills in the text here, so a malformed pattern throws, where
        // Minecraft falls back to the raw translated text.
        return String.format(Language.m_128107_().m_6834_(key), shown);
    }
    @Override public String toString() { return getString(); }
}
