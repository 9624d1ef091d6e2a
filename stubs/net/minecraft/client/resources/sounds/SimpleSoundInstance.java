// Minecraft stand-in.
package net.minecraft.client.resources.sounds;

import net.minecraft.sounds.SoundEvents.SoundEvent;
import net.minecraft.sounds.SoundSource;

public record SimpleSoundInstance(net.minecraft.resources.Identifier getIdentifier, SoundSource source, float volume, float pitch) implements SoundInstance {
    public static SimpleSoundInstance forUI(SoundEvent sound, float pitch) { return new SimpleSoundInstance(sound.location(), SoundSource.UI, 0.25F, pitch); }
}
