// Stand-in for Minecraft, not its code.
package net.minecraft.client.renderer.entity;

import com.mg37.texturemixer.mixin.EntityRenderDispatcherAccessor;
import com.mojang.blaze3d.vertex.PoseStack;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.client.renderer.PlayerSkinRenderCache;
import net.minecraft.client.renderer.SubmitNodeStorage;
import net.minecraft.client.renderer.entity.state.AvatarRenderState;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

public class EntityRenderDispatcher implements EntityRenderDispatcherAccessor {
    public final Map<EntityType<?>, EntityRenderer<?, ?>> renderers = new HashMap<>();
    private final PlayerSkinRenderCache playerSkinRenderCache = new PlayerSkinRenderCache();

    public EntityRenderDispatcher() { BuiltInRegistries.ENTITY_TYPE.forEach(t -> renderers.put(t, new LivingEntityRenderer<>(t))); }

    public PlayerSkinRenderCache texturemixer$playerSkinRenderCache() { return playerSkinRenderCache; }
    public EntityRenderer<?, ?> getRenderer(Entity e) { return renderers.get(e.getType()); }
    public EntityRenderer<?, ?> getRenderer(EntityRenderState s) { return renderers.get(s instanceof AvatarRenderState ? EntityType.PLAYER : s.entityType); }

    public void submit(EntityRenderState s, CameraRenderState c, double x, double y, double z, PoseStack p, SubmitNodeStorage n) {
        p.pushPose();
        p.translate(x, y, z);
        ((EntityRenderer) getRenderer(s)).submit(s, p, n);
        p.popPose();
    }
}
