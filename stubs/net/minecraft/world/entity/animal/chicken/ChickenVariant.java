// Stand-in for Minecraft's ChickenVariant (only the members Texture Mixer calls); not the game's code.
package net.minecraft.world.entity.animal.chicken;

import net.minecraft.resources.Identifier;

/** A variant and its entity texture. */
public record ChickenVariant(Identifier texture) { }
