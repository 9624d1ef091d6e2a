// Stand-in for Minecraft, not its code.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.level.block.state.BlockState;

public abstract class Level {
    private final RegistryAccess registryAccess;

    protected Level(RegistryAccess registryAccess) { this.registryAccess = registryAccess; }
    public RegistryAccess registryAccess() { return registryAccess; }
    public FeatureFlagSet enabledFeatures() { return FeatureFlags.DEFAULT_FLAGS; }
    public int getMinY() { return -64; }
    public BlockState getBlockState(BlockPos pos) { return new BlockState(pos.getY() < 64); }
}
