package com.mg37.texturemixer.preview;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.Identifier;

/** Cached render types for preview quads. */
public final class QuadLayers {
    private static final Map<List<Object>, RenderType> CACHE = new HashMap<>();

    /** The render type: translucent or cutout, culled or not. */
    public static RenderType of(final Identifier texture, final boolean translucent, final boolean cull) {
        return CACHE.computeIfAbsent(List.of(texture, translucent, cull), k -> translucent
                ? cull ? RenderType.entityTranslucentCull(texture) : RenderType.entityTranslucent(texture)
                : cull ? RenderType.entityCutout(texture) : RenderType.entityCutoutNoCull(texture));
    }
}
