// Stand-in for Minecraft's FrogVariant (only the members Texture Mixer calls); not the game's code.
package net.minecraft.world.entity.animal.frog;

/** Its registry is empty in the stand-in. */
public final class FrogVariant { }
