// Stand-in for Minecraft's Parrot (only the members Texture Mixer calls); not the game's code.
package net.minecraft.world.entity.animal.parrot;

import net.minecraft.world.entity.Mob;

/** Never built in the stand-in; the mod only tests for it. */
public abstract class Parrot extends Mob {
    private Parrot() { super(null, null); }

    public enum Variant { RED_BLUE, BLUE }
}
