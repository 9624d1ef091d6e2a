package com.mg37.texturemixer.preview;

import com.mg37.texturemixer.TextureMixer;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.world.entity.EntityType;

import org.jetbrains.annotations.Nullable;

/** Types whose bare render state previews failed; they show the flat texture. */
public final class StatelessMobs {
    private static final Set<EntityType<?>> BROKEN = new HashSet<>();

    /** Records a failed stateless preview. */
    public static void markBroken(@Nullable final EntityType<?> type, final Throwable error) {
        if (type != null && BROKEN.add(type)) {
            TextureMixer.LOGGER.warn("Stateless preview of {} failed", EntityType.getKey(type), error);
        }
    }

    /** Whether a stateless preview of the type failed. */
    public static boolean isBroken(final EntityType<?> type) { return BROKEN.contains(type); }
}
