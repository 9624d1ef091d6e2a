// Stand-in for Minecraft's PigVariant (only the members Texture Mixer calls); not the game's code.
package net.minecraft.world.entity.animal.pig;

import net.minecraft.resources.Identifier;

/** A variant and its entity texture. */
public record PigVariant(Identifier texture) { }
