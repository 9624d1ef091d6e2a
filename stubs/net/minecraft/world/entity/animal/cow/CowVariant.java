// Stand-in for Minecraft's CowVariant (only the members Texture Mixer calls); not the game's code.
package net.minecraft.world.entity.animal.cow;

import net.minecraft.resources.Identifier;

/** A variant and its entity texture. */
public record CowVariant(Identifier texture) { }
