// Stand-in for Minecraft: the sounds of a block.
package net.minecraft.world.level.block;

import net.minecraft.sounds.SoundEvent;

public class SoundType {
    public static final SoundType f_56740_ = new SoundType(1, 1, null, null, null, null, null);
    public static final SoundType f_154663_ = new SoundType(1, 1, null, null, null, null, null);
    public static final SoundType f_56750_ = new SoundType(1, 1, null, null, null, null, null);

    /**
     * All arguments are dropped; Minecraft's keep pitch, volume and sounds.
     */
    public SoundType(float volume, float pitch, SoundEvent breakSound, SoundEvent step, SoundEvent place,
                     SoundEvent hit, SoundEvent fall) {}
}
