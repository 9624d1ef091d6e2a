// Stand-in for Minecraft's CatVariant (only the members Texture Mixer calls); not the game's code.
package net.minecraft.world.entity.animal.feline;

/** Its registry is empty in the stand-in. */
public final class CatVariant { }
