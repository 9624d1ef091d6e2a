// Stand-in for Minecraft's MushroomCow (only the members Texture Mixer calls); not the game's code.
package net.minecraft.world.entity.animal.cow;

/** Only its Variant values are used. */
public final class MushroomCow {
    private MushroomCow() { }

    public enum Variant { RED, BROWN }
}
