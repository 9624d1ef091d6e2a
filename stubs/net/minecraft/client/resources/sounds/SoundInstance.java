// Stand-in for Minecraft, not its code.
package net.minecraft.client.resources.sounds;

public interface SoundInstance {
    net.minecraft.resources.Identifier getIdentifier();
}
