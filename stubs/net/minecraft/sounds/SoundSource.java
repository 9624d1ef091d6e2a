// Stand-in for Minecraft, not its code.
package net.minecraft.sounds;

public enum SoundSource { MASTER, UI }
