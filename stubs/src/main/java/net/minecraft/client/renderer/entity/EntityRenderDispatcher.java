// Stand-in for Minecraft: entity drawing seen from the camera entity.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

import org.joml.Quaternionf;

public class EntityRenderDispatcher {
    public double m_114471_(Entity e) {
        return Minecraft.m_91087_().m_91288_().m_20238_(e.m_20182_());
    }

    /** The camera's turn: head yaw, then pitch. */
    public Quaternionf m_253208_() {
        Entity cam = Minecraft.m_91087_().m_91288_();
        float yaw = cam instanceof LivingEntity l ? l.f_20885_ : 0;
        return new Quaternionf().rotationYXZ((float) Math.toRadians(-yaw),
                (float) Math.toRadians(cam.m_146909_()), 0);
    }
}
