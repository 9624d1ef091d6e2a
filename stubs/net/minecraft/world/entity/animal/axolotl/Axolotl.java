// Stand-in for Minecraft's Axolotl (only the members Texture Mixer calls); not the game's code.
package net.minecraft.world.entity.animal.axolotl;

/** Only its Variant values are used. */
public final class Axolotl {
    private Axolotl() { }

    public enum Variant { LUCY, WILD }
}
