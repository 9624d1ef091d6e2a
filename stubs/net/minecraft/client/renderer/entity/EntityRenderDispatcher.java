// Stand-in for Minecraft's EntityRenderDispatcher (only the members Texture Mixer calls); not the game's code.
package net.minecraft.client.renderer.entity;

import com.mg37.texturemixer.mixin.EntityRenderDispatcherAccessor;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.renderer.PlayerSkinRenderCache;
import net.minecraft.client.renderer.SubmitNodeStorage;
import net.minecraft.client.renderer.entity.state.AvatarRenderState;
import net.minecraft.client.renderer.entity.state.CowRenderState;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.client.renderer.entity.state.IronGolemRenderState;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.client.renderer.entity.state.PigRenderState;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

/** Implements EntityRenderDispatcherAccessor as the Mixin transformer would. */
@SuppressWarnings({ "unchecked", "rawtypes" })
public class EntityRenderDispatcher implements EntityRenderDispatcherAccessor {
    /** Stand-in: the renderer of each type (player states use the PLAYER one); a preview may swap an entry. */
    public final Map<EntityType<?>, EntityRenderer<?, ?>> renderers = new HashMap<>();
    private final PlayerSkinRenderCache playerSkinRenderCache = new PlayerSkinRenderCache();

    public EntityRenderDispatcher() {
        for (EntityType<?> type : BuiltInRegistries.ENTITY_TYPE) {
            renderers.put(type, new MobRenderer<>(type, LivingEntityRenderState::new, null, null));
        }
        renderers.put(EntityType.PLAYER, new MobRenderer<>(EntityType.PLAYER, AvatarRenderState::new, null,
                state -> state.skin.body().texturePath()));
        renderers.put(EntityType.IRON_GOLEM, new MobRenderer<>(EntityType.IRON_GOLEM, IronGolemRenderState::new, null, null));
        renderers.put(EntityType.PIG, new MobRenderer<>(EntityType.PIG, PigRenderState::new,
                (pig, state) -> state.variant = pig.get(DataComponents.PIG_VARIANT).value(), state -> state.variant.texture()));
        renderers.put(EntityType.COW, new MobRenderer<>(EntityType.COW, CowRenderState::new,
                (cow, state) -> state.variant = cow.get(DataComponents.COW_VARIANT).value(), state -> state.variant.texture()));
    }

    @Override public PlayerSkinRenderCache texturemixer$playerSkinRenderCache() { return playerSkinRenderCache; }
    public <T extends Entity> EntityRenderer<? super T, ?> getRenderer(T entity) { return (EntityRenderer) renderers.get(entity.getType()); }

    public <S extends EntityRenderState> EntityRenderer<?, ? super S> getRenderer(S state) {
        return (EntityRenderer) renderers.get(state instanceof AvatarRenderState ? EntityType.PLAYER : state.entityType);
    }

    /** Has the state's renderer submit its parts at (x, y, z); FeatureRenderDispatcher.renderAllFeatures draws them. */
    public <S extends EntityRenderState> void submit(S state, CameraRenderState camera, double x, double y, double z,
                                                     PoseStack poseStack, SubmitNodeStorage nodes) {
        poseStack.pushPose();
        poseStack.translate(x, y, z);
        ((EntityRenderer) getRenderer(state)).submit(state, poseStack, nodes, camera);
        poseStack.popPose();
    }
}
