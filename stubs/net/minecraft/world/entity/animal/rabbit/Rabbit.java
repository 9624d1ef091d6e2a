// Stand-in for Minecraft's Rabbit (only the members Texture Mixer calls); not the game's code.
package net.minecraft.world.entity.animal.rabbit;

/** Only its Variant values are used. */
public final class Rabbit {
    private Rabbit() { }

    public enum Variant { BROWN, WHITE }
}
