// Stand-in for Minecraft, not its code.
package net.minecraft.client.sounds;

import net.minecraft.client.resources.sounds.SoundInstance;

public class SoundManager {
    public void stop(SoundInstance sound) { }
    public boolean isActive(SoundInstance sound) { return false; }

    public void play(SoundInstance sound) {
        net.minecraft.resources.Identifier id = sound.getIdentifier();
        String found = net.minecraft.client.Minecraft.getInstance().getResourceManager().describe(id.withPath("sounds/" + id.getPath() + ".ogg"));
        System.out.println("[sound] " + (found.endsWith(" missing") ? id : found));
    }
}
