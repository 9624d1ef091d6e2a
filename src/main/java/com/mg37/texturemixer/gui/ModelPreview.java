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

/**
 * Draws block/item model meshes into boxes, caching each mesh by key, at the inventory angles: flat
 * (generated) items face-on, other models at a block look (pitch 30, yaw 225). {@code gui} fills the box
 * like an inventory icon; unless {@code still}, the model turns.
 */
public final class ModelPreview {
    private final Map<String, List<RenderQuad>> meshes = new HashMap<>();
    private final boolean gui;
    private final boolean still;

    public ModelPreview(final boolean gui, final boolean still) {
        this.gui = gui;
        this.still = still;
    }

    /** Submits the key's mesh (built once from {@code mesh}) into the box; false when the mesh is empty. */
    public boolean render(final GuiGraphicsExtractor graphics, final String key,
                          final Supplier<List<RenderQuad>> mesh, final PickerTab.Box box) {
        final List<RenderQuad> quads = meshes.computeIfAbsent(key, k -> {
            try {
                final List<RenderQuad> built = mesh.get();
                return built == null ? List.of() : built;
            } catch (RuntimeException e) {
                TextureMixer.LOGGER.warn("Could not build the model preview of {}", k, e);
                return List.of();
            }
        });
        if (quads.isEmpty()) {
            return false;
        }
        // Generated item layers are the only quads within 1/32 of the z = 0 plane.
        boolean flat = true;
        for (final RenderQuad quad : quads) {
            for (int index = 2; index < 12; index += 3) {
                flat &= Math.abs(quad.positions()[index]) <= 0.032F;
            }
        }
        final float size = Math.min(box.width(), box.height()) * (gui ? 1.0F : 0.85F) * (flat ? 1.0F : 0.625F);
        final float yaw = (flat ? 0.0F : 225.0F) + (still ? 0.0F : PreviewClock.seconds() * 45.0F);
        graphics.submitPictureInPictureRenderState(new ModelPreviewRenderState(quads, flat ? 0.0F : 30.0F, yaw, 0.0F,
                box.x(), box.y(), box.x() + box.width(), box.y() + box.height(), size, graphics.scissor()));
        return true;
    }

    /** Drops the cached meshes. */
    public void clear() {
        meshes.clear();
    }
}
