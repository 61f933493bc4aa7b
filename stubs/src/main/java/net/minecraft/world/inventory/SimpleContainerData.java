// Stand-in for Minecraft: menu data held in an array.
package net.minecraft.world.inventory;

public class SimpleContainerData implements ContainerData {
    private final int[] values;

    public SimpleContainerData(int n) { values = new int[n]; }
    @Override public int m_6413_(int i) { return values[i]; }
    @Override public void m_8050_(int i, int v) { values[i] = v; }
    @Override public int m_6499_() { return values.length; }
}
