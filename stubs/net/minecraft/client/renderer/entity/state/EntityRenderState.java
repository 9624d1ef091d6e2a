// Minecraft stand-in.
package net.minecraft.client.renderer.entity.state;

public class EntityRenderState {
    public net.minecraft.world.entity.EntityType<?> entityType;
    public float boundingBoxWidth, boundingBoxHeight;
}
