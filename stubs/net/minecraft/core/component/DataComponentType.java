// Stand-in for Minecraft's DataComponentType (only the members Texture Mixer calls); not the game's code.
package net.minecraft.core.component;

public final class DataComponentType<T> { }
