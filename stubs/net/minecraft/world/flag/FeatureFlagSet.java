// Stand-in for Minecraft, not its code.
package net.minecraft.world.flag;

public class FeatureFlagSet { }
