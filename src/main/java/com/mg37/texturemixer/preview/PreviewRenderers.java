package com.mg37.texturemixer.preview;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.world.entity.EntityType;

/** Swaps an entity type's renderer while a preview draws. */
public final class PreviewRenderers {
    private static final Map<EntityType<?>, EntityRenderer<?, ?>> SAVED = new HashMap<>();

    /** Uses the renderer for the type. */
    public static void begin(final EntityType<?> type, final EntityRenderer<?, ?> renderer) {
        end();
        SAVED.put(type, Minecraft.getInstance().getEntityRenderDispatcher().renderers.put(type, renderer));
    }

    /** Restores the original renderer. */
    public static void end() {
        SAVED.forEach((type, old) -> Minecraft.getInstance().getEntityRenderDispatcher().renderers.compute(type, (t, now) -> old));
        SAVED.clear();
    }
}
