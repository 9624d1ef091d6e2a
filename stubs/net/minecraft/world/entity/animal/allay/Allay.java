// Stand-in for Minecraft's Allay (only the members Texture Mixer calls); not the game's code.
package net.minecraft.world.entity.animal.allay;

import net.minecraft.world.entity.Mob;

/** Never built in the stand-in; the mod only tests for it. */
public abstract class Allay extends Mob {
    private Allay() { super(null, null); }
}
