// Stand-in for Minecraft's EntityRenderState (only the members Texture Mixer calls); not the game's code.
package net.minecraft.client.renderer.entity.state;

import net.minecraft.world.entity.EntityType;

import org.jetbrains.annotations.Nullable;

public class EntityRenderState {
    public @Nullable EntityType<?> entityType;
    public float boundingBoxWidth, boundingBoxHeight;
}
