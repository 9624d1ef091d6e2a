// Stand-in for Minecraft's FeatureFlags (only the members Texture Mixer calls); not the game's code.
package net.minecraft.world.flag;

public final class FeatureFlags {
    public static final FeatureFlagSet DEFAULT_FLAGS = new FeatureFlagSet();

    private FeatureFlags() { }
}
