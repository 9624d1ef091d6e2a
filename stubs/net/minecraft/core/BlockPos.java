// Minecraft stand-in.
package net.minecraft.core;

public class BlockPos {
    /**
     * Only y is stored, unlike Minecraft's x, y and z.
     */
    int y;

    public BlockPos(int y) { this.y = y; }
    public int getY() { return y; }
    public BlockPos below() { return new BlockPos(y - 1); }
    public MutableBlockPos mutable() { return new MutableBlockPos(y); }

    public static class MutableBlockPos extends BlockPos {
        MutableBlockPos(int y) { super(y); }
        public MutableBlockPos move(Direction direction) { y += direction == Direction.UP ? 1 : -1; return this; }
    }
}
