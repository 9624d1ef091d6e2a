// Stand-in for Minecraft, not its code.
package net.minecraft.client.renderer.state.level;

public class CameraRenderState {
    public org.joml.Quaternionf orientation;
}
