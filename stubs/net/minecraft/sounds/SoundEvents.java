// Stand-in for Minecraft's SoundEvents (host class): the sounds the mod plays. The stand-in does
// not know their vanilla names, so each is named after its field.
package net.minecraft.sounds;

import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    public static final SoundEvent f_11871_ = new SoundEvent(new ResourceLocation("sound.f_11871_"));
    private static final SoundEvent F_12209 = new SoundEvent(new ResourceLocation("sound.f_12209_"));
    /** A holder: its event is read with get(). */
    public static final Supplier<SoundEvent> f_12209_ = () -> F_12209;
    public static final SoundEvent f_11668_ = new SoundEvent(new ResourceLocation("sound.f_11668_"));
}
