/*
 * Registers two entity types, the anti-gravity block entity and the anti-gravity TNT entity,
 * through one shared builder in the MISC category. Each registration passes its registry name
 * twice: once as the registry key and once to the builder's final call.
 */
package com.example.examplemod;

import java.util.function.Supplier;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class ModEntities {
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "antygravity");

    /**
     * The registry key and the string passed to build are written separately, so a rename has to
     * change both.
     */
    public static final Supplier<EntityType<AntiGravityBlockEntity>> ANTYGRAWITACYJNY_BLOK =
            ENTITY_TYPES.register("antygrawitacyjny_blok", () -> build(
                    "antygrawitacyjny_blok",
                    AntiGravityBlockEntity::new,
                    0.98F, 0.98F, 20));

    /**
     * The TNT gets an update interval of 10, half the block's 20, so its updates are sent twice as
     * often.
     */
    public static final Supplier<EntityType<AntiGravityTntEntity>> ANTYGRAVITY_TNT =
            ENTITY_TYPES.register("antygravity_tnt", () -> build(
                    "antygravity_tnt",
                    AntiGravityTntEntity::new,
                    0.98F, 0.98F, 10));

    /**
     * The 10 between the size and updateInterval calls is fixed for every type built here; only w,
     * h and updateInterval come from callers.
     */
    private static <T extends Entity> EntityType<T> build(String name, EntityType.EntityFactory<T> f,
                                                           float w, float h, int updateInterval) {
        // Both entities are in MobCategory.MISC; only the last value (updateInterval) differs
        // between them.
        return EntityType.Builder.m_20704_(f, MobCategory.MISC)
                .m_20699_(w, h).m_20702_(10).m_20717_(updateInterval).m_20712_(name);
    }
}
