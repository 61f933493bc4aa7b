// Stand-in for Minecraft: int values a menu syncs to the client.
package net.minecraft.world.inventory;

public interface ContainerData {
    int m_6413_(int i);
    void m_8050_(int i, int v);
    int m_6499_();
}
