// Stand-in for Minecraft, not its code.
package net.minecraft.world.entity.animal.pig;

import net.minecraft.resources.Identifier;

public record PigVariant(Identifier texture) { }
