// Minecraft stand-in.
package net.minecraft.world.entity.ai.attributes;

public interface DefaultAttributes {
    /**
     * Always true here, while Minecraft answers true only for types with registered default
     * attributes.
     */
    static boolean hasSupplier(net.minecraft.world.entity.EntityType<?> type) { return true; }
}
