package com.mg37.texturemixer.variant;

import com.mg37.texturemixer.util.Ids;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.EntityType;

import org.jetbrains.annotations.Nullable;

/** One entity texture object: its key and its texture file. */
public record VariantEntry(String key, Identifier texture) {
    private static final String PREFIX = "textures/entity/";

    /** The texture path under {@code textures/entity/} without {@code .png}. */
    public String relativePath() {
        final String path = texture.getPath();
        final String relative = path.startsWith(PREFIX) ? path.substring(PREFIX.length()) : path;
        return relative.endsWith(".png") ? relative.substring(0, relative.length() - 4) : relative;
    }

    /** The entity type named by the first path segment that names one, or null. */
    @Nullable
    public EntityType<?> entityType() {
        for (final String segment : relativePath().split("/")) {
            if (segment.equals("player")) {
                return EntityType.PLAYER;
            }
            final Identifier id = Ids.tryBuild(texture.getNamespace(), segment);
            final EntityType<?> type = id == null ? null : BuiltInRegistries.ENTITY_TYPE.getOptional(id).orElse(null);
            if (type != null) {
                return type;
            }
        }
        return null;
    }
}
