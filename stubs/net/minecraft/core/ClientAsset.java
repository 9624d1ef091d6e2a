// Stand-in for Minecraft, not its code.
package net.minecraft.core;

import net.minecraft.resources.Identifier;

public interface ClientAsset {
    interface Texture extends ClientAsset {
        Identifier texturePath();
    }

    record ResourceTexture(Identifier id, Identifier texturePath) implements Texture {
        public ResourceTexture(Identifier id) { this(id, id.withPath("textures/" + id.getPath() + ".png")); }
    }
}
