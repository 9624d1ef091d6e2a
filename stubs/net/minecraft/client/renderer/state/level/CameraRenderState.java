// Stand-in for Minecraft's CameraRenderState (only the members Texture Mixer calls); not the game's code.
package net.minecraft.client.renderer.state.level;

import org.joml.Quaternionf;

public class CameraRenderState {
    public Quaternionf orientation = new Quaternionf();
}
