// Stand-in for Minecraft's Level (host class): a dimension on the server or the client's level,
// with the game time; sounds are heard only on the client.
package net.minecraft.world.level;

import java.util.function.LongSupplier;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;

public class Level {
    /** isClientSide */
    public final boolean f_46443_;
    private final ResourceKey<Level> dimension;
    private final LongSupplier gameTime;

    public Level(boolean clientSide, ResourceKey<Level> dimension, LongSupplier gameTime) {
        this.f_46443_ = clientSide;
        this.dimension = dimension;
        this.gameTime = gameTime;
    }

    /** getGameTime */
    public long m_46467_() { return gameTime.getAsLong(); }
    /** dimension */
    public ResourceKey<Level> m_46472_() { return dimension; }

    /** playLocalSound */
    public void m_245747_(BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {
        if (f_46443_) System.out.println("[sound] " + sound.m_11660_() + " " + volume + " " + pitch);
    }
}
