// Minecraft stand-in.
package net.minecraft.world.flag;

public interface FeatureFlags {
    FeatureFlagSet DEFAULT_FLAGS = new FeatureFlagSet();
}
