/*
 * Draws model meshes into a GUI box as picture-in-picture render states, caching each built mesh
 * by key until clear. render builds a key's mesh at most once through the supplier, then picks
 * scale and angles: flat generated meshes face front, others get 30° pitch and 225° yaw, and they
 * turn with the preview clock unless still.
 */
package com.mg37.texturemixer.gui;

import com.mg37.texturemixer.TextureMixer;
import com.mg37.texturemixer.preview.ModelPreviewRenderState;
import com.mg37.texturemixer.preview.ModelPreviewRenderState.RenderQuad;
import com.mg37.texturemixer.preview.PreviewClock;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.client.gui.GuiGraphicsExtractor;

/** Cached model meshes at inventory angles. */
public final class ModelPreview {
    /**
     * Also caches the empty list of a failed build, so a failing supplier is not called again.
     */
    private final Map<String, List<RenderQuad>> meshes = new HashMap<>();
    private final boolean gui, still;

    /** gui: fill the box; still: don't turn. */
    public ModelPreview(boolean gui, boolean still) {
        this.gui = gui;
        this.still = still;
    }

    /** Draws the key's mesh (built once); false if empty. */
    public boolean render(GuiGraphicsExtractor graphics, String key, Supplier<List<RenderQuad>> mesh, PickerTab.Box box) {
        // A build exception is logged and stored as an empty mesh.
        List<RenderQuad> quads = meshes.computeIfAbsent(key, ignored -> {
            try {
                return mesh.get();
            } catch (RuntimeException error) {
                TextureMixer.LOGGER.warn("Model preview of {} failed", key, error);
                return List.of();
            }
        });
        if (quads.isEmpty()) return false;
        // Only generated layers lie within 1/32 of z = 0.
        boolean flat = quads.stream().allMatch(quad -> Math.abs(quad.positions()[2]) <= 0.032F && Math.abs(quad.positions()[8]) <= 0.032F);
        // A 64x48 box with gui false and a non-flat mesh gives 48 * 0.85 * 0.625 = 25.5.
        float size = Math.min(box.width(), box.height()) * (gui ? 1 : 0.85F) * (flat ? 1 : 0.625F);
        // Turns 45° per second, one full turn every 8 seconds.
        float yaw = (flat ? 0 : 225) + (still ? 0 : PreviewClock.seconds() * 45);
        graphics.submitPictureInPictureRenderState(new ModelPreviewRenderState(quads, flat ? 0 : 30, yaw, 0,
                box.x(), box.y(), box.x() + box.width(), box.y() + box.height(), size, graphics.scissor()));
        return true;
    }

    /** Drops the cache. */
    public void clear() { meshes.clear(); }
}
