// Stand-in for Minecraft, not its code.
package net.minecraft.world.level;

import net.minecraft.core.RegistryAccess;
import net.minecraft.world.level.block.state.BlockState;

public abstract class Level {
    private final RegistryAccess registryAccess;

    protected Level(RegistryAccess registryAccess) { this.registryAccess = registryAccess; }
    public RegistryAccess registryAccess() { return registryAccess; }
    public net.minecraft.world.flag.FeatureFlagSet enabledFeatures() { return net.minecraft.world.flag.FeatureFlags.DEFAULT_FLAGS; }
    public int getMinY() { return -64; }
    public BlockState getBlockState(net.minecraft.core.BlockPos pos) { return new BlockState(pos.getY() < 64); }
}
