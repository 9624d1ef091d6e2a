// Stand-in for Minecraft, not its code.
package net.minecraft.world.entity.ai.attributes;

public interface DefaultAttributes {
    static boolean hasSupplier(net.minecraft.world.entity.EntityType<?> type) { return true; }
}
