/*
 * Registers three block entity types on one DeferredRegister in the "antygravity" namespace. Each
 * lambda ties a block entity constructor to one block from ModBlocks. The lambdas read the
 * ModBlocks supplier only when the register fires, not when this class loads, so ModBlocks must be
 * registered by then.
 */
package com.example.examplemod;

import java.util.function.Supplier;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class ModBlockEntities {
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "antygravity");

    public static final Supplier<BlockEntityType<GravityAnchorBlockEntity>> GRAVITY_ANCHOR =
            BLOCK_ENTITIES.register("gravity_anchor", () -> build(
                    GravityAnchorBlockEntity::new, ModBlocks.GRAVITY_ANCHOR.get()));

    public static final Supplier<BlockEntityType<GravityObserverBlockEntity>> GRAVITY_OBSERVER =
            BLOCK_ENTITIES.register("gravity_observer", () -> build(
                    GravityObserverBlockEntity::new, ModBlocks.GRAVITY_OBSERVER.get()));

    /**
     * The structure block entity is bound to the anchor core block, not to a block of its own
     * name, so it can exist only inside a gravity anchor core.
     */
    public static final Supplier<BlockEntityType<GravityStructureBlockEntity>> GRAVITY_STRUCTURE =
            BLOCK_ENTITIES.register("gravity_structure", () -> build(
                    GravityStructureBlockEntity::new, ModBlocks.GRAVITY_ANCHOR_CORE.get()));

    /**
     * Passes exactly one block to the builder, so each type built here is valid only in the block
     * handed in by its caller.
     */
    private static <T extends BlockEntity> BlockEntityType<T> build(
            BlockEntityType.BlockEntitySupplier<T> sup, Block block) {
        return BlockEntityType.Builder.<T>m_155273_(sup, block).m_58966_(null);
    }
}
