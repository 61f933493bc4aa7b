/*
 * Registers every sound event the mod plays and groups some of them into two block SoundTypes.
 * Each constant goes through reg, which registers the name on SOUNDS; when the register fires, it
 * creates a SoundEvent from the location Compat.modRl builds for that name. GRAVITIUM and ANCHOR
 * are built at class initialisation from those suppliers, not from resolved events. ForgeSoundType
 * accepts suppliers, so the types can exist before the events are registered. ModBlocks reads both
 * SoundTypes.
 */
package com.example.examplemod;

import java.util.function.Supplier;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.level.block.SoundType;
import net.minecraftforge.common.util.ForgeSoundType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class ModSounds {
    public static final DeferredRegister<SoundEvent> SOUNDS =
            DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "antygravity");

    // Gravitium Block
    public static final Supplier<SoundEvent> GRAVITIUM_BREAK   = reg("block.gravitium.break");
    /**
     * Each name is used as the sound's key exactly as written, so the mod's sound definitions must
     * use the same dotted string.
     */
    public static final Supplier<SoundEvent> GRAVITIUM_STEP     = reg("block.gravitium.step");
    public static final Supplier<SoundEvent> GRAVITIUM_PLACE    = reg("block.gravitium.place");
    public static final Supplier<SoundEvent> GRAVITIUM_HIT      = reg("block.gravitium.hit");
    public static final Supplier<SoundEvent> GRAVITIUM_FALL     = reg("block.gravitium.fall");

    // Gravity Anchor
    public static final Supplier<SoundEvent> ANCHOR_BREAK       = reg("block.gravity_anchor.break");
    public static final Supplier<SoundEvent> ANCHOR_STEP        = reg("block.gravity_anchor.step");
    public static final Supplier<SoundEvent> ANCHOR_PLACE       = reg("block.gravity_anchor.place");
    public static final Supplier<SoundEvent> ANCHOR_HUM         = reg("block.gravity_anchor.hum");

    // Gravity Observer
    public static final Supplier<SoundEvent> OBSERVER_DETECT    = reg("block.gravity_observer.detect");
    public static final Supplier<SoundEvent> OBSERVER_RELEASE   = reg("block.gravity_observer.release");

    // Gravity Anchor Core
    public static final Supplier<SoundEvent> CORE_CHARGE        = reg("block.gravity_core.charge");
    public static final Supplier<SoundEvent> CORE_UNLOCK        = reg("block.gravity_core.unlock");
    public static final Supplier<SoundEvent> CORE_LIFT          = reg("block.gravity_core.lift");
    public static final Supplier<SoundEvent> CORE_LOCK          = reg("block.gravity_core.lock");
    public static final Supplier<SoundEvent> CORE_DEACTIVATE    = reg("block.gravity_core.deactivate");
    public static final Supplier<SoundEvent> CORE_HUM           = reg("block.gravity_core.hum");
    public static final Supplier<SoundEvent> CORE_FIRE          = reg("block.gravity_core.fire");
    public static final Supplier<SoundEvent> CORE_EFFECT        = reg("block.gravity_core.effect");
    public static final Supplier<SoundEvent> CORE_UPGRADE       = reg("block.gravity_core.upgrade");
    public static final Supplier<SoundEvent> CORE_CHIME         = reg("block.gravity_core.chime");

    // Gravity Console
    public static final Supplier<SoundEvent> CONSOLE_OPEN        = reg("block.gravity_console.open");
    /**
     * The console's select, confirm and deny sounds use a "ui." prefix, while its open sound uses
     * "block."; both forms are kept as written.
     */
    public static final Supplier<SoundEvent> CONSOLE_SELECT      = reg("ui.gravity_console.select");
    public static final Supplier<SoundEvent> CONSOLE_CONFIRM     = reg("ui.gravity_console.confirm");
    public static final Supplier<SoundEvent> CONSOLE_DENY        = reg("ui.gravity_console.deny");

    // TNT
    public static final Supplier<SoundEvent> TNT_LIFT           = reg("entity.antygravity_tnt.lift");
    /**
     * The TNT sounds use an "entity." prefix, matching the TNT being registered as an entity type
     * in ModEntities.
     */
    public static final Supplier<SoundEvent> TNT_BUMP           = reg("entity.antygravity_tnt.bump");

    // Heavy Boots
    public static final Supplier<SoundEvent> BOOTS_EQUIP        = reg("item.heavy_boots.equip");
    public static final Supplier<SoundEvent> BOOTS_STEP         = reg("item.heavy_boots.step");

    /**
     * These must stay below the suppliers they use. Static fields initialise in declaration order,
     * so moving them above would pass null suppliers to ForgeSoundType.
     */
    public static final SoundType GRAVITIUM = soundType(GRAVITIUM_BREAK, GRAVITIUM_STEP,
            GRAVITIUM_PLACE, GRAVITIUM_HIT, GRAVITIUM_FALL);

    /**
     * ANCHOR_STEP fills the step, hit and fall slots, so only break, step and place have distinct
     * sounds. ANCHOR_HUM is not part of this type.
     */
    public static final SoundType ANCHOR = soundType(ANCHOR_BREAK, ANCHOR_STEP, ANCHOR_PLACE,
            ANCHOR_STEP, ANCHOR_STEP);

    /**
     * The same string is both the registry path and the input to create. For example,
     * reg("block.gravitium.break") registers "block.gravitium.break" and later builds its event
     * from Compat.modRl("block.gravitium.break"). Names must be unique within SOUNDS.
     */
    private static Supplier<SoundEvent> reg(String name) {
        return SOUNDS.register(name, () -> create(name));
    }

    /**
     * Runs only when the register fires, not when reg is called.
     */
    private static SoundEvent create(String name) {
        return SoundEvent.m_262824_(Compat.modRl(name));
    }

    /**
     * Volume and pitch are fixed at 1.0F for every type built here. The suppliers go to
     * ForgeSoundType in the order break, step, place, hit, fall.
     */
    private static SoundType soundType(Supplier<SoundEvent> brk, Supplier<SoundEvent> step,
            Supplier<SoundEvent> place, Supplier<SoundEvent> hit, Supplier<SoundEvent> fall) {
        return new ForgeSoundType(1.0F, 1.0F, brk, step, place, hit, fall);
    }
}
