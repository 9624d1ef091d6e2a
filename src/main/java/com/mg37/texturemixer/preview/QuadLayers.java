/*
 * Picks an entity render type by translucency and culling for each preview texture and keeps it,
 * so repeated quads reuse one instance.
 */
package com.mg37.texturemixer.preview;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.Identifier;

/** Cached render types for preview quads. */
public final class QuadLayers {
    private static final Map<List<Object>, RenderType> CACHE = new HashMap<>();

    /** Cached render type. */
    public static RenderType of(Identifier texture, boolean translucent, boolean cull) {
        // The key holds all three inputs, so one texture can have up to four cached types:
        // translucent with or without culling, and cutout with or without culling.
        return CACHE.computeIfAbsent(List.of(texture, translucent, cull), key -> translucent
                ? cull ? RenderType.entityTranslucentCull(texture) : RenderType.entityTranslucent(texture)
                : cull ? RenderType.entityCutout(texture) : RenderType.entityCutoutNoCull(texture));
    }
}
