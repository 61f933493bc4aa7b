// Stand-in for Minecraft: a kind of entity and its size.
package net.minecraft.world.entity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraftforge.registries.ForgeRegistries;

public class EntityType<T extends Entity> {
    public static final EntityType<Player> f_20532_ = vanilla("player", 0.6F, 1.8F);
    public static final EntityType<Arrow> f_20548_ = vanilla("arrow", 0.5F, 0.5F);
    public static final EntityType<ItemEntity> f_20461_ = vanilla("item", 0.25F, 0.25F);
    public static final EntityType<AreaEffectCloud> f_20476_ = vanilla("area_effect_cloud", 6.0F, 0.5F);

    private final EntityDimensions dimensions;

    private EntityType(EntityDimensions dimensions) { this.dimensions = dimensions; }
    private static <T extends Entity> EntityType<T> vanilla(String name, float w, float h) {
        EntityType<T> type = new EntityType<>(EntityDimensions.m_20395_(w, h));
        ForgeRegistries.ENTITY_TYPES.register(new ResourceLocation(name), type);
        return type;
    }
    public EntityDimensions m_20680_() { return dimensions; }

    public interface EntityFactory<T extends Entity> {
        T m_20721_(EntityType<T> type, Level level);
    }

    public static class Builder<T extends Entity> {
        private EntityDimensions dimensions = EntityDimensions.m_20395_(0.6F, 1.8F);

        /**
         * Factory and category are dropped here; Minecraft's builder keeps both for the type it
         * builds.
         */
        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) {
            return new Builder<>();
        }
        public Builder<T> m_20699_(float width, float height) {
            dimensions = EntityDimensions.m_20395_(width, height);
            return this;
        }
        /**
         * Tracking range and update interval are ignored here; Minecraft stores them in the type.
         */
        public Builder<T> m_20702_(int range) { return this; }
        public Builder<T> m_20717_(int interval) { return this; }
        public EntityType<T> m_20712_(String name) { return new EntityType<>(dimensions); }
    }
}
