// Stand-in for Minecraft's FeatureFlagSet (only the members Texture Mixer calls); not the game's code.
package net.minecraft.world.flag;

public final class FeatureFlagSet { }
