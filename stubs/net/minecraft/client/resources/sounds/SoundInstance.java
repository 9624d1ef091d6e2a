// Stand-in for Minecraft's SoundInstance (only the members Texture Mixer calls); not the game's code.
package net.minecraft.client.resources.sounds;

import net.minecraft.resources.Identifier;

public interface SoundInstance {
    Identifier getIdentifier();
}
