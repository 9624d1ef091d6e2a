// Stand-in for Minecraft's Fox (only the members Texture Mixer calls); not the game's code.
package net.minecraft.world.entity.animal.fox;

/** Only its Variant values are used. */
public final class Fox {
    private Fox() { }

    public enum Variant { RED, SNOW }
}
