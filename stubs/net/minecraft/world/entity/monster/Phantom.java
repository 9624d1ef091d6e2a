// Stand-in for Minecraft's Phantom (only the members Texture Mixer calls); not the game's code.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.Mob;

/** Never built in the stand-in; the mod only tests for it. */
public abstract class Phantom extends Mob {
    private Phantom() { super(null, null); }
}
