// Stand-in for Minecraft, not its code.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public record BlockState(boolean solid) {
    public boolean entityCanStandOn(Level level, BlockPos pos, Entity entity) { return solid; }
}
