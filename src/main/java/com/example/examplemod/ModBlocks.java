/*
 * Declares the mod's eight blocks on a DeferredRegister in the "antygravity" namespace. Each entry
 * is a lazy supplier: when the register fires, it takes the starting properties from props(),
 * applies a chain of property calls and wraps the result in the block class. The anchor and the
 * gravitium-family blocks use SoundTypes from ModSounds, and the other blocks use vanilla
 * SoundType constants. Referencing ModSounds.ANCHOR or ModSounds.GRAVITIUM initialises that class,
 * and with it all of its sound suppliers.
 */
package com.example.examplemod;

import java.util.function.Supplier;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class ModBlocks {
    public static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(ForgeRegistries.BLOCKS, "antygravity");

    /**
     * The anchor passes a pair of floats (3.0F, 1200.0F) where the TNT, observer and trampoline
     * pass a single float. It also uses the ANCHOR sound type built in ModSounds rather than a
     * vanilla one.
     */
    public static final Supplier<GravityAnchorBlock> GRAVITY_ANCHOR =
            BLOCKS.register("gravity_anchor", () -> new GravityAnchorBlock(
                    props("gravity_anchor")
                            .m_60913_(3.0F, 1200.0F)
                            .m_60918_(ModSounds.ANCHOR)
                            .m_60999_().m_60955_()));

    /**
     * The TNT passes 0.0F, the lowest value any block here gives to the single-float call, and
     * reuses a vanilla sound type.
     */
    public static final Supplier<AntiGravityTntBlock> ANTYGRAVITY_TNT =
            BLOCKS.register("antygravity_tnt", () -> new AntiGravityTntBlock(
                    props("antygravity_tnt")
                            .m_60978_(0.0F)
                            .m_60918_(SoundType.f_56740_)));

    public static final Supplier<GravityObserverBlock> GRAVITY_OBSERVER =
            BLOCKS.register("gravity_observer", () -> new GravityObserverBlock(
                    props("gravity_observer")
                            .m_60978_(3.0F)
                            .m_60918_(SoundType.f_154663_)
                            .m_60999_()));

    public static final Supplier<PressureTrampolineBlock> PRESSURE_TRAMPOLINE =
            BLOCKS.register("pressure_trampoline", () -> new PressureTrampolineBlock(
                    props("pressure_trampoline")
                            .m_60978_(0.5F)
                            .m_60918_(SoundType.f_56750_)
                            .m_60911_(0.8F)));

    /**
     * The block, slab and console share the same property chain (4.0F, 1200.0F, the GRAVITIUM
     * sound type). They differ only in the class created, and the console is a plain Block here.
     */
    public static final Supplier<Block> GRAVITIUM_BLOCK =
            BLOCKS.register("gravitium_block", () -> new Block(
                    props("gravitium_block")
                            .m_60913_(4.0F, 1200.0F)
                            .m_60918_(ModSounds.GRAVITIUM).m_60999_()));

    public static final Supplier<SlabBlock> GRAVITIUM_SLAB =
            BLOCKS.register("gravitium_slab", () -> new SlabBlock(
                    props("gravitium_slab")
                            .m_60913_(4.0F, 1200.0F)
                            .m_60918_(ModSounds.GRAVITIUM).m_60999_()));

    public static final Supplier<Block> GRAVITY_CONSOLE =
            BLOCKS.register("gravity_console", () -> new Block(
                    props("gravity_console")
                            .m_60913_(4.0F, 1200.0F)
                            .m_60918_(ModSounds.GRAVITIUM).m_60999_()));

    /**
     * The last call takes a function of the block state. This lambda ignores the state and returns
     * 10 for every state of the core.
     */
    public static final Supplier<GravityAnchorCoreBlock> GRAVITY_ANCHOR_CORE =
            BLOCKS.register("gravity_anchor_core", () -> new GravityAnchorCoreBlock(
                    props("gravity_anchor_core")
                            .m_60913_(4.0F, 1200.0F)
                            .m_60918_(ModSounds.GRAVITIUM).m_60999_()
                            .m_60955_()
                            .m_60953_((state) -> 10)));

    /**
     * Every block above starts from whatever Compat.blockProps() returns, and its own chain is
     * applied on top of that.
     */
    static BlockBehaviour.Properties props(String name) {
        return Compat.blockProps();
    }
}
