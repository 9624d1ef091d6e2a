// Stand-in for Minecraft's LivingEntityRenderState (only the members Texture Mixer calls); not the game's code.
package net.minecraft.client.renderer.entity.state;

public class LivingEntityRenderState extends EntityRenderState {
    public boolean isBaby;
    public float bodyRot, yRot, xRot, walkAnimationPos, walkAnimationSpeed;
}
