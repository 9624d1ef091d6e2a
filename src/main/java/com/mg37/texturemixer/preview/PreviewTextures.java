package com.mg37.texturemixer.preview;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.AbstractTexture;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.resources.Identifier;

/** Swaps textures in the texture manager while one preview draws, and restores them. */
public final class PreviewTextures {
    private static final Map<Identifier, AbstractTexture> SAVED = new HashMap<>();

    private PreviewTextures() {
    }

    /** Registers each value's texture under its key; ends a previous swap first. */
    public static void begin(final Map<Identifier, Identifier> remap) {
        end();
        final TextureManager textures = Minecraft.getInstance().getTextureManager();
        remap.forEach((key, value) -> {
            if (!key.equals(value)) {
                SAVED.put(key, textures.getTexture(key));
                textures.register(key, textures.getTexture(value));
            }
        });
    }

    /** Restores the original textures. */
    public static void end() {
        final TextureManager textures = Minecraft.getInstance().getTextureManager();
        SAVED.forEach(textures::register);
        SAVED.clear();
    }
}
