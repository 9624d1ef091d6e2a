// Stand-in for Minecraft's TropicalFish (only the members Texture Mixer calls); not the game's code.
package net.minecraft.world.entity.animal.fish;

/** Only its Pattern values are used. */
public final class TropicalFish {
    private TropicalFish() { }

    public enum Pattern { KOB, SUNSTREAK }
}
