// Stand-in for Minecraft's ClientAsset (only the members Texture Mixer calls); not the game's code.
package net.minecraft.core;

import net.minecraft.resources.Identifier;

public interface ClientAsset {
    Identifier id();

    interface Texture extends ClientAsset {
        Identifier texturePath();
    }

    /** {@code ns:path} is the file {@code ns:textures/path.png}. */
    record ResourceTexture(Identifier id, Identifier texturePath) implements Texture {
        public ResourceTexture(Identifier id) { this(id, id.withPath("textures/" + id.getPath() + ".png")); }
    }
}
