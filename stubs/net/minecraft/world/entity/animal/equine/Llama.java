// Stand-in for Minecraft's Llama (only the members Texture Mixer calls); not the game's code.
package net.minecraft.world.entity.animal.equine;

/** Only its Variant values are used. */
public final class Llama {
    private Llama() { }

    public enum Variant { CREAMY, WHITE }
}
