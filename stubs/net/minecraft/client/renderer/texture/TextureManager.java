// Stand-in for Minecraft, not its code.
package net.minecraft.client.renderer.texture;

import net.minecraft.resources.Identifier;

/** Textures are only handles: nothing reads their pixels. */
public class TextureManager {
    private final java.util.Map<Identifier, AbstractTexture> textures = new java.util.HashMap<>();

    public void register(Identifier id, AbstractTexture texture) { textures.put(id, texture); }
    public void release(Identifier id) { textures.remove(id); }
    public AbstractTexture getTexture(Identifier id) { return textures.computeIfAbsent(id, key -> new AbstractTexture() { }); }
}
