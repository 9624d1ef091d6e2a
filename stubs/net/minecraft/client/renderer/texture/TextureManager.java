// Stand-in for Minecraft's TextureManager (only the members Texture Mixer calls); not the game's code.
package net.minecraft.client.renderer.texture;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.Identifier;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.packs.resources.ResourceManagerReloadListener;

public class TextureManager implements ResourceManagerReloadListener {
    private final Map<Identifier, AbstractTexture> textures = new HashMap<>();

    public void register(Identifier id, AbstractTexture texture) { textures.put(id, texture); }

    public void release(Identifier id) {
        AbstractTexture old = textures.remove(id);
        if (old != null) {
            old.close();
        }
    }

    /** The registered texture, else a SimpleTexture loaded now. */
    public AbstractTexture getTexture(Identifier id) { return textures.computeIfAbsent(id, SimpleTexture::new); }

    /** Drops the SimpleTextures so they load again from the new resources. */
    @Override public void onResourceManagerReload(ResourceManager manager) { textures.values().removeIf(t -> t instanceof SimpleTexture); }
}
