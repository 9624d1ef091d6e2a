// Stand-in for Minecraft's Blaze (only the members Texture Mixer calls); not the game's code.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.Mob;

/** Never built in the stand-in; the mod only tests for it. */
public abstract class Blaze extends Mob {
    private Blaze() { super(null, null); }
}
