package com.mg37.texturemixer.preview;

import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.world.entity.EntityType;

import org.jetbrains.annotations.Nullable;

/** Swaps the dispatcher's renderer for one entity type while a preview draws, and restores it. */
public final class PreviewRenderers {
    @Nullable
    private static EntityType<?> swapped;
    @Nullable
    private static EntityRenderer<?, ?> previous;

    private PreviewRenderers() {
    }

    /** Makes the dispatcher use the renderer for the type; ends a previous swap first. */
    public static void begin(final EntityType<?> type, final EntityRenderer<?, ?> renderer) {
        end();
        final Map<EntityType<?>, EntityRenderer<?, ?>> table = Minecraft.getInstance().getEntityRenderDispatcher().renderers;
        previous = table.put(type, renderer);
        swapped = type;
    }

    /** Restores the type's original renderer; nothing when no swap is active. */
    public static void end() {
        if (swapped == null) {
            return;
        }
        final Map<EntityType<?>, EntityRenderer<?, ?>> table = Minecraft.getInstance().getEntityRenderDispatcher().renderers;
        if (previous == null) {
            table.remove(swapped);
        } else {
            table.put(swapped, previous);
        }
        swapped = null;
        previous = null;
    }
}
