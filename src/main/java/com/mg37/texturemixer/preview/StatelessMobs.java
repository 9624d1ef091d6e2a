/*
 * Remembers entity types whose preview threw, so callers can check isBroken and fall back to a
 * flat preview.
 */
package com.mg37.texturemixer.preview;

import com.mg37.texturemixer.TextureMixer;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.world.entity.EntityType;

import org.jetbrains.annotations.Nullable;

/** Types whose stateless preview failed (shown flat). */
public final class StatelessMobs {
    private static final Set<EntityType<?>> BROKEN = new HashSet<>();

    /** Records a failure. */
    public static void markBroken(@Nullable EntityType<?> type, Throwable error) {
        // add returns false for a type already recorded, so each type is logged once; a null type
        // is ignored.
        if (type != null && BROKEN.add(type)) TextureMixer.LOGGER.warn("Stateless preview of {} failed", EntityType.getKey(type), error);
    }

    /** Its stateless preview failed. */
    public static boolean isBroken(EntityType<?> type) { return BROKEN.contains(type); }
}
