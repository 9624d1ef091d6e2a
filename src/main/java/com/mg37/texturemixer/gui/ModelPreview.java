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

/** Draws cached model meshes at inventory angles: flat items face-on, others pitch 30, yaw 225. */
public final class ModelPreview {
    private final Map<String, List<RenderQuad>> meshes = new HashMap<>();
    private final boolean gui, still;

    /** {@code gui}: fill the box like an icon; {@code still}: no turning. */
    public ModelPreview(final boolean gui, final boolean still) {
        this.gui = gui;
        this.still = still;
    }

    /** Submits the key's mesh (built once); false when it is empty. */
    public boolean render(final GuiGraphicsExtractor graphics, final String key, final Supplier<List<RenderQuad>> mesh, final PickerTab.Box box) {
        List<RenderQuad> quads = meshes.computeIfAbsent(key, k -> {
            try {
                return mesh.get();
            } catch (RuntimeException e) {
                TextureMixer.LOGGER.warn("Model preview of {} failed", k, e);
                return List.of();
            }
        });
        if (quads.isEmpty()) return false;
        // Only generated layers lie within 1/32 of z = 0 (vertices 0, 2 are opposite).
        boolean flat = quads.stream().allMatch(q -> Math.abs(q.positions()[2]) <= 0.032F && Math.abs(q.positions()[8]) <= 0.032F);
        float size = Math.min(box.width(), box.height()) * (gui ? 1 : 0.85F) * (flat ? 1 : 0.625F);
        float yaw = (flat ? 0 : 225) + (still ? 0 : PreviewClock.seconds() * 45);
        graphics.submitPictureInPictureRenderState(new ModelPreviewRenderState(quads, flat ? 0 : 30, yaw, 0,
                box.x(), box.y(), box.x() + box.width(), box.y() + box.height(), size, graphics.scissor()));
        return true;
    }

    /** Drops the cache. */
    public void clear() { meshes.clear(); }
}
