// Stand-in for Minecraft, not its code.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.Level;

public record BlockState(boolean solid) {
    public boolean entityCanStandOn(Level level, net.minecraft.core.BlockPos pos, net.minecraft.world.entity.Entity entity) { return solid; }
}
