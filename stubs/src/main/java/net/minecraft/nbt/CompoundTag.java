// Stand-in for Minecraft: a named-value NBT compound kept in a map.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

public class CompoundTag implements Tag {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public void m_128405_(String key, int v) { values.put(key, v); }
    public void m_128376_(String key, short v) { values.put(key, (int) v); }
    public void m_128359_(String key, String v) { values.put(key, v); }
    public Tag m_128365_(String key, Tag v) { values.put(key, v); return v; }
    public int m_128451_(String key) { return values.get(key) instanceof Integer i ? i : 0; }
    public short m_128448_(String key) { return (short) m_128451_(key); }
    public String m_128461_(String key) { return values.get(key) instanceof String s ? s : ""; }
    public CompoundTag m_128469_(String key) {
        return values.get(key) instanceof CompoundTag c ? c : new CompoundTag();
    }
    public boolean m_128441_(String key) { return values.containsKey(key); }
    public void m_128473_(String key) { values.remove(key); }
    public CompoundTag m_6426_() {
        CompoundTag copy = new CompoundTag();
        // Only nested compounds are copied, so any other stored Tag is shared with the original,
        // while Minecraft's copy deep-copies every tag.
        values.forEach((k, v) -> copy.values.put(k, v instanceof CompoundTag c ? c.m_6426_() : v));
        return copy;
    }
    @Override public boolean equals(Object o) { return o instanceof CompoundTag c && c.values.equals(values); }
    @Override public int hashCode() { return values.hashCode(); }
    @Override public String toString() { return values.toString(); }
}
