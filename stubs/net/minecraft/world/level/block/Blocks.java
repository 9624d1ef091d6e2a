// Stand-in for Minecraft's Blocks (only the members Texture Mixer calls); not the game's code.
package net.minecraft.world.level.block;

/** The registered blocks (id = field name in lower case). */
public final class Blocks {
    public static final Block AIR = new Block(), STONE = new Block(), NOTE_BLOCK = new Block();

    private Blocks() { }
}
