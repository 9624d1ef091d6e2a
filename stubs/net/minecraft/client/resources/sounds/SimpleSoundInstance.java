// Stand-in for Minecraft's SimpleSoundInstance (only the members Texture Mixer calls); not the game's code.
package net.minecraft.client.resources.sounds;

import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;

public class SimpleSoundInstance implements SoundInstance {
    private final Identifier location;

    public SimpleSoundInstance(Identifier location, SoundSource source, float volume, float pitch) { this.location = location; }
    public static SimpleSoundInstance forUI(SoundEvent sound, float pitch) { return new SimpleSoundInstance(sound.location(), SoundSource.UI, 0.25F, pitch); }
    @Override public Identifier getIdentifier() { return location; }
}
