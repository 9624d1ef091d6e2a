// Stand-in for Minecraft, not its code.
package net.minecraft.world.level.block;

public interface Blocks {
    Block STONE = new Block(), NOTE_BLOCK = new Block();
}
