package com.mg37.texturemixer.preview;

import com.mg37.texturemixer.TextureMixer;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.world.entity.EntityType;

import org.jetbrains.annotations.Nullable;

/** Types whose previews drawn from a bare render state (no entity) failed; they fall back to the flat texture. */
public final class StatelessMobs {
    private static final Set<EntityType<?>> BROKEN = new HashSet<>();

    private StatelessMobs() {
    }

    /** Records a failed stateless preview of the type. */
    public static void markBroken(@Nullable final EntityType<?> type, final Throwable error) {
        if (type != null && BROKEN.add(type)) {
            TextureMixer.LOGGER.warn("Stateless 3D preview failed for {}, falling back to the flat texture",
                    EntityType.getKey(type), error);
        }
    }

    /** Whether a stateless preview of the type failed before. */
    public static boolean isBroken(final EntityType<?> type) {
        return BROKEN.contains(type);
    }
}
