// Minecraft stand-in.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.state.AvatarRenderState;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.EntityType;

/** Every type's renderer: a body box and a head box sized from the type. */
public class LivingEntityRenderer<T extends net.minecraft.world.entity.LivingEntity, S extends LivingEntityRenderState, M extends LivingEntityRenderer.EntityModel>
        extends EntityRenderer<T, S> implements com.mg37.texturemixer.mixin.LivingEntityRendererAccessor {
    private final EntityType<?> type;
    private final M model;

    LivingEntityRenderer(EntityType<?> type) {
        this.type = type;
        float halfWidth = type.getDimensions().width() * 8, height = type.getDimensions().height(), neckY = 24 - height * 9.6F;
        float headRadius = Math.min(halfWidth, height * 3.2F);
        model = (M) new EntityModel(new ModelPart(java.util.List.of(new ModelPart.Cube(-halfWidth, neckY, -halfWidth, halfWidth, 24, halfWidth),
                new ModelPart.Cube(-headRadius, neckY - 2 * headRadius, -headRadius, headRadius, neckY, headRadius)), java.util.Map.of()));
    }

    public M getModel() { return model; }
    public void texturemixer$scale(LivingEntityRenderState state, PoseStack poseStack) { if (state.isBaby) poseStack.scale(0.5F, 0.5F, 0.5F); }
    /**
     * Only players get a distinct state here; in Minecraft each renderer creates its own state
     * type, such as IronGolemRenderState.
     */
    public S createRenderState() { return (S) (type == EntityType.PLAYER ? new AvatarRenderState() : new Variant()); }

    public Identifier getTextureLocation(S state) {
        Identifier id = EntityType.getKey(type);
        return state instanceof AvatarRenderState avatar ? avatar.skin.body().texturePath() : state instanceof Variant variant && variant.texture != null
                ? variant.texture : id.withPath("textures/entity/" + id.getPath() + "/" + id.getPath() + ".png");
    }

    public S createRenderState(T entity, float partialTick) {
        S state = createRenderState();
        state.entityType = type;
        state.isBaby = entity.isBaby();
        // Only the pig's variant sets a texture here; Minecraft also takes cow, chicken and wolf
        // textures from their variants.
        if (type == EntityType.PIG) ((Variant) state).texture = (Identifier) entity.get(net.minecraft.core.component.DataComponents.PIG_VARIANT).value();
        return state;
    }

    void submit(S state, PoseStack poseStack, SubmitNodeStorage storage) {
        storage.submitModelPart(model.root(), poseStack, net.minecraft.client.renderer.RenderType.entityCutoutNoCull(getTextureLocation(state)));
    }

    static class Variant extends LivingEntityRenderState {
        Identifier texture;
    }

    public record EntityModel(ModelPart root) { }
}
