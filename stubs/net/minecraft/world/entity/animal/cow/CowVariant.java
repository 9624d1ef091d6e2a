// Stand-in for Minecraft, not its code.
package net.minecraft.world.entity.animal.cow;

import net.minecraft.resources.Identifier;

public record CowVariant(Identifier texture) { }
