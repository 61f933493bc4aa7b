// Stand-in for Minecraft: a loot table: its pools.
package net.minecraft.world.level.storage.loot;

import java.util.ArrayList;
import java.util.List;

public class LootTable {
    private final List<LootPool> pools = new ArrayList<>();

    /**
     * Unlike Forge, duplicate pool names never throw here.
     */
    public void addPool(LootPool pool) { pools.add(pool); }
    public LootPool getPool(String name) {
        for (LootPool p : pools) if (name.equals(p.getName())) return p;
        return null;
    }
    public List<LootPool> pools() { return pools; }
}
