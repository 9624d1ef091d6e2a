/*
 * Temporarily registers replacement textures under original identifiers while a preview draws.
 * begin saves what each original id held and points it at the replacement's texture, and end
 * registers the saved ones again and forgets them; the two calls are paired.
 */
package com.mg37.texturemixer.preview;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.AbstractTexture;
import net.minecraft.resources.Identifier;

/** Swaps textures while a preview draws. */
public final class PreviewTextures {
    private static final Map<Identifier, AbstractTexture> SAVED = new HashMap<>();

    /** Maps each key to the value's texture. */
    public static void begin(Map<Identifier, Identifier> remap) {
        var textures = Minecraft.getInstance().getTextureManager();
        remap.forEach((original, replacement) -> {
            // Saved before the swap, so end can restore it.
            SAVED.put(original, textures.getTexture(original));
            textures.register(original, textures.getTexture(replacement));
        });
    }

    /** Restores originals. */
    public static void end() {
        // Re-registers each saved texture under its original id, undoing begin.
        SAVED.forEach(Minecraft.getInstance().getTextureManager()::register);
        SAVED.clear();
    }
}
