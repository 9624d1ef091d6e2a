// Minecraft stand-in.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.renderer.PlayerSkinRenderCache;
import net.minecraft.client.renderer.entity.state.AvatarRenderState;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.world.entity.EntityType;

public class EntityRenderDispatcher implements com.mg37.texturemixer.mixin.EntityRenderDispatcherAccessor {
    public final java.util.Map<EntityType<?>, EntityRenderer<?, ?>> renderers = new java.util.HashMap<>();
    private final PlayerSkinRenderCache playerSkinRenderCache = new PlayerSkinRenderCache();

    public PlayerSkinRenderCache texturemixer$playerSkinRenderCache() { return playerSkinRenderCache; }
    public EntityRenderer<?, ?> getRenderer(net.minecraft.world.entity.Entity entity) { return getRenderer(entity.getType()); }
    public EntityRenderer<?, ?> getRenderer(EntityRenderState state) { return getRenderer(state instanceof AvatarRenderState ? EntityType.PLAYER : state.entityType); }
    /**
     * Any missing type gets a new LivingEntityRenderer here, while Minecraft only looks up
     * renderers built on resource reload.
     */
    private EntityRenderer<?, ?> getRenderer(EntityType<?> type) { return renderers.computeIfAbsent(type, LivingEntityRenderer::new); }

    /** Vertex positions are not recorded, so the pose is passed on as it is. */
    public void submit(EntityRenderState state, net.minecraft.client.renderer.state.level.CameraRenderState camera, double x, double y, double z,
            com.mojang.blaze3d.vertex.PoseStack poseStack, EntityRenderer.SubmitNodeStorage storage) {
        ((EntityRenderer) getRenderer(state)).submit(state, poseStack, storage);
    }
}
