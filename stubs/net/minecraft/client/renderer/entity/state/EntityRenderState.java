// Stand-in for Minecraft, not its code.
package net.minecraft.client.renderer.entity.state;

import net.minecraft.world.entity.EntityType;

public class EntityRenderState {
    public EntityType<?> entityType;
    public float boundingBoxWidth, boundingBoxHeight;
}
