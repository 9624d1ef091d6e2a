package com.mg37.texturemixer.variant;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.EntityType;

import org.jetbrains.annotations.Nullable;

/** An entity texture object: key and texture file. */
public record VariantEntry(String key, Identifier texture) {
    /** The texture path under {@code textures/entity/} without {@code .png}. */
    public String relativePath() { return texture.getPath().replaceAll("^textures/entity/|\\.png$", ""); }

    /** The type named by the first path segment that names one, or null. */
    @Nullable
    public EntityType<?> entityType() {
        for (String segment : relativePath().split("/")) {
            Identifier id = Identifier.tryBuild(texture.getNamespace(), segment);
            EntityType<?> type = segment.equals("player") ? EntityType.PLAYER : id == null ? null : BuiltInRegistries.ENTITY_TYPE.getOptional(id).orElse(null);
            if (type != null) return type;
        }
        return null;
    }
}
