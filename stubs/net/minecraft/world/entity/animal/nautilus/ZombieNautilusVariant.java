// Stand-in for Minecraft's ZombieNautilusVariant (only the members Texture Mixer calls); not the game's code.
package net.minecraft.world.entity.animal.nautilus;

/** Its registry is empty in the stand-in. */
public final class ZombieNautilusVariant { }
