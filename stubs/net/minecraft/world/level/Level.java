// Minecraft stand-in.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;

public abstract class Level {
    private final RegistryAccess registryAccess;

    protected Level(RegistryAccess registryAccess) { this.registryAccess = registryAccess; }
    public RegistryAccess registryAccess() { return registryAccess; }
    public net.minecraft.world.flag.FeatureFlagSet enabledFeatures() { return net.minecraft.world.flag.FeatureFlags.DEFAULT_FLAGS; }
    /**
     * Fixed here, while Minecraft takes this from the dimension type.
     */
    public int getMinY() { return -64; }
    public BlockState getBlockState(BlockPos pos) { return new BlockState(pos.getY() < 64); }

    public record BlockState(boolean solid) {
        public boolean entityCanStandOn(Level level, BlockPos pos, net.minecraft.world.entity.Entity entity) { return solid; }
    }
}
