// Stand-in for Minecraft: a lingering cloud that holds a potion.
package net.minecraft.world.entity;

import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.level.Level;

public class AreaEffectCloud extends Entity {
    /**
     * Radius and duration start at zero here; Minecraft's cloud starts at radius 3 and 600 ticks.
     */
    private float radius;
    private int duration;
    private Potion potion;

    public AreaEffectCloud(Level level, double x, double y, double z) {
        super(EntityType.f_20476_, level);
        m_6034_(x, y, z);
    }
    public void m_19712_(float r) { radius = r; }
    public float m_19743_() { return radius; }
    public void m_19734_(int ticks) { duration = ticks; }
    public int m_19748_() { return duration; }
    public void m_19722_(Potion p) { potion = p; }
    public Potion getPotion() { return potion; }
}
