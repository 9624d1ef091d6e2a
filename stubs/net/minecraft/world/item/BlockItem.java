// Stand-in for Minecraft's BlockItem (only the members Texture Mixer calls); not the game's code.
package net.minecraft.world.item;

import net.minecraft.world.level.block.Block;

public class BlockItem extends Item {
    public BlockItem(Block block) { BY_BLOCK.put(block, this); }
}
