// Stand-in for Minecraft, not its code.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.world.entity.EntityType;

public interface DefaultAttributes {
    static boolean hasSupplier(EntityType<?> type) { return true; }
}
