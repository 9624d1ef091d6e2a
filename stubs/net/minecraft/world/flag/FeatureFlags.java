// Stand-in for Minecraft, not its code.
package net.minecraft.world.flag;

public interface FeatureFlags {
    FeatureFlagSet DEFAULT_FLAGS = new FeatureFlagSet();
}
