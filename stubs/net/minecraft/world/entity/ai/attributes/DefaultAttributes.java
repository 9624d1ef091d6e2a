// Stand-in for Minecraft's DefaultAttributes (only the members Texture Mixer calls); not the game's code.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.EntityType;

public final class DefaultAttributes {
    private DefaultAttributes() { }

    /** Every registered type of the stand-in is a living one. */
    public static boolean hasSupplier(EntityType<?> type) { return BuiltInRegistries.ENTITY_TYPE.getKey(type) != null; }
}
