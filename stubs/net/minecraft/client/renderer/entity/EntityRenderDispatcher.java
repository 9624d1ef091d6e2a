// Stand-in for Minecraft, not its code.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.PlayerSkinRenderCache;
import net.minecraft.client.renderer.SubmitNodeStorage;
import net.minecraft.client.renderer.entity.state.AvatarRenderState;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.world.entity.EntityType;

public class EntityRenderDispatcher implements com.mg37.texturemixer.mixin.EntityRenderDispatcherAccessor {
    /** Filled on first use of each type. */
    public final java.util.Map<EntityType<?>, EntityRenderer<?, ?>> renderers = new java.util.HashMap<>();
    private final PlayerSkinRenderCache playerSkinRenderCache = new PlayerSkinRenderCache();

    public PlayerSkinRenderCache texturemixer$playerSkinRenderCache() { return playerSkinRenderCache; }
    public EntityRenderer<?, ?> getRenderer(net.minecraft.world.entity.Entity entity) { return getRenderer(entity.getType()); }
    public EntityRenderer<?, ?> getRenderer(EntityRenderState state) { return getRenderer(state instanceof AvatarRenderState ? EntityType.PLAYER : state.entityType); }
    private EntityRenderer<?, ?> getRenderer(EntityType<?> type) { return renderers.computeIfAbsent(type, LivingEntityRenderer::new); }

    /** Vertex positions are not recorded, so the pose is passed on as it is. */
    public void submit(EntityRenderState state, CameraRenderState camera, double x, double y, double z, PoseStack poseStack, SubmitNodeStorage storage) {
        ((EntityRenderer) getRenderer(state)).submit(state, poseStack, storage);
    }
}
