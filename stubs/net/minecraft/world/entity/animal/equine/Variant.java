// Stand-in for Minecraft's Variant (only the members Texture Mixer calls); not the game's code.
package net.minecraft.world.entity.animal.equine;

/** Horse coat colours. */
public enum Variant { WHITE, CREAMY }
