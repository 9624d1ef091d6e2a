// Stand-in for Minecraft's Level (only the members Texture Mixer calls); not the game's code.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

/** A flat world: stone below y 64, air above. */
public abstract class Level {
    private final RegistryAccess registryAccess;

    protected Level(RegistryAccess registryAccess) { this.registryAccess = registryAccess; }
    public RegistryAccess registryAccess() { return registryAccess; }
    public FeatureFlagSet enabledFeatures() { return FeatureFlags.DEFAULT_FLAGS; }
    public int getMinY() { return -64; }
    public BlockState getBlockState(BlockPos pos) { return (pos.getY() < 64 ? Blocks.STONE : Blocks.AIR).defaultBlockState(); }
}
