// Stand-in for Minecraft's AbstractTexture (only the members Texture Mixer calls); not the game's code.
package net.minecraft.client.renderer.texture;

public abstract class AbstractTexture implements AutoCloseable {
    @Override public void close() { }
}
