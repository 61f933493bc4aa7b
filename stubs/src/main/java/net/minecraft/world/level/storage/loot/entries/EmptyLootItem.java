// Stand-in for Minecraft: a loot entry that gives nothing.
package net.minecraft.world.level.storage.loot.entries;

public class EmptyLootItem {
    public static LootItem.Builder m_79533_() { return new LootItem.Builder(null); }
}
