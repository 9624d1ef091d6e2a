package com.mg37.texturemixer.preview;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.AbstractTexture;
import net.minecraft.resources.Identifier;

/** Swaps textures while a preview draws. */
public final class PreviewTextures {
    private static final Map<Identifier, AbstractTexture> SAVED = new HashMap<>();

    /** Registers each value's texture under its key. */
    public static void begin(final Map<Identifier, Identifier> remap) {
        end();
        var textures = Minecraft.getInstance().getTextureManager();
        remap.forEach((key, value) -> {
            if (!key.equals(value)) {
                SAVED.put(key, textures.getTexture(key));
                textures.register(key, textures.getTexture(value));
            }
        });
    }

    /** Restores the original textures. */
    public static void end() {
        SAVED.forEach(Minecraft.getInstance().getTextureManager()::register);
        SAVED.clear();
    }
}
