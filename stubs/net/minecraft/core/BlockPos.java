// Stand-in for Minecraft's BlockPos (only the members Texture Mixer calls); not the game's code.
package net.minecraft.core;

public class BlockPos {
    protected int x, y, z;

    public BlockPos(int x, int y, int z) { this.x = x; this.y = y; this.z = z; }
    public int getY() { return y; }
    public BlockPos below() { return new BlockPos(x, y - 1, z); }
    public MutableBlockPos mutable() { return new MutableBlockPos(x, y, z); }

    public static class MutableBlockPos extends BlockPos {
        public MutableBlockPos(int x, int y, int z) { super(x, y, z); }
        public MutableBlockPos move(Direction direction) { y += direction.stepY; return this; }
    }
}
