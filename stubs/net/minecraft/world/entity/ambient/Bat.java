// Stand-in for Minecraft's Bat (only the members Texture Mixer calls); not the game's code.
package net.minecraft.world.entity.ambient;

import net.minecraft.world.entity.Mob;

/** Never built in the stand-in; the mod only tests for it. */
public abstract class Bat extends Mob {
    private Bat() { super(null, null); }
}
