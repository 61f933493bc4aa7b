// Stand-in for Forge: block sounds given as suppliers.
package net.minecraftforge.common.util;

import java.util.function.Supplier;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.level.block.SoundType;

public class ForgeSoundType extends SoundType {
    public ForgeSoundType(float volume, float pitch, Supplier<SoundEvent> breakSound, Supplier<SoundEvent> step,
                          Supplier<SoundEvent> place, Supplier<SoundEvent> hit, Supplier<SoundEvent> fall) {
        // Drops the suppliers; Forge's type returns their sounds.
        super(volume, pitch, null, null, null, null, null);
    }
}
