/*
 * Pairs a conflict key with an entity texture id and derives a path and an entity type from that
 * id. For minecraft:textures/entity/cow/cold_cow.png the relative path is cow/cold_cow, and its
 * first segment cow names minecraft:cow.
 */
package com.mg37.texturemixer.variant;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.EntityType;

import org.jetbrains.annotations.Nullable;

/** Entity texture object. */
public record VariantEntry(String key, Identifier texture) {
    /** Path under textures/entity/, no .png. */
    public String relativePath() { return texture.getPath().replaceAll("^textures/entity/|\\.png$", ""); }

    /** Type named by a path segment, or null. */
    public @Nullable EntityType<?> entityType() {
        // Segments are tried first to last, and the first that names a registered type wins.
        for (String segment : relativePath().split("/")) {
            // player maps to the player type whatever the namespace; other segments are looked up
            // in the texture's own namespace.
            EntityType<?> type = segment.equals("player") ? EntityType.PLAYER
                    : BuiltInRegistries.ENTITY_TYPE.getOptional(Identifier.fromNamespaceAndPath(texture.getNamespace(), segment)).orElse(null);
            if (type != null) return type;
        }
        return null;
    }
}
