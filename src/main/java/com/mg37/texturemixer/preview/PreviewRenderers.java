/*
 * Temporarily replaces the dispatcher's renderer for chosen entity types while a preview draws.
 * begin records each replaced renderer and end puts them all back, so every begin is paired with a
 * later end.
 */
package com.mg37.texturemixer.preview;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.world.entity.EntityType;

/** Swaps entity renderers while a preview draws. */
public final class PreviewRenderers {
    private static final Map<EntityType<?>, EntityRenderer<?, ?>> SAVED = new HashMap<>();

    /** Swaps in the renderer. */
    public static void begin(EntityType<?> type, EntityRenderer<?, ?> renderer) {
        // put returns the renderer that was registered before, which is what end restores.
        SAVED.put(type, Minecraft.getInstance().getEntityRenderDispatcher().renderers.put(type, renderer));
    }

    /** Restores originals. */
    public static void end() {
        // Clearing afterwards keeps a second end from restoring anything again.
        SAVED.forEach((type, original) -> Minecraft.getInstance().getEntityRenderDispatcher().renderers.put(type, original));
        SAVED.clear();
    }
}
