// Stand-in for Minecraft's WolfVariant (only the members Texture Mixer calls); not the game's code.
package net.minecraft.world.entity.animal.wolf;

/** Its registry is empty in the stand-in. */
public final class WolfVariant { }
