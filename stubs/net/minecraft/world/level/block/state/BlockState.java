// Stand-in for Minecraft's BlockState (only the members Texture Mixer calls); not the game's code.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public record BlockState(Block block) {
    /** Any block but air. */
    public boolean entityCanStandOn(Level level, BlockPos pos, Entity entity) { return block != Blocks.AIR; }
}
