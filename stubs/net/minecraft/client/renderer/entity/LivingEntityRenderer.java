// Stand-in for Minecraft, not its code.
package net.minecraft.client.renderer.entity;

import com.mg37.texturemixer.mixin.LivingEntityRendererAccessor;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import java.util.List;
import java.util.Map;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.SubmitNodeStorage;
import net.minecraft.client.renderer.entity.state.AvatarRenderState;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.component.DataComponents;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;

/** Every mob's renderer: a body and a head box sized from the type; texture: skin, variant or the type's id. */
public class LivingEntityRenderer<T extends LivingEntity, S extends LivingEntityRenderState, M extends EntityModel<? super S>>
        extends EntityRenderer<T, S> implements LivingEntityRendererAccessor {
    protected M model;
    private final EntityType<?> type;
    private final Identifier fixed;

    LivingEntityRenderer(EntityType<?> type) {
        Identifier id = EntityType.getKey(type);
        float w = type.getDimensions().width() * 8, h = type.getDimensions().height(), y = 24 - h * 9.6F, r = Math.min(w, h * 3.2F);
        model = (M) new EntityModel<S>(new ModelPart(List.of(new ModelPart.Cube(-w, y, -w, w, 24, w), new ModelPart.Cube(-r, y - 2 * r, -r, r, y, r)), Map.of()));
        fixed = id.withPath("textures/entity/" + id.getPath() + "/" + id.getPath() + ".png");
        this.type = type;
    }

    public S createRenderState() { return (S) (type == EntityType.PLAYER ? new AvatarRenderState() : new Variant()); }
    public M getModel() { return model; }
    protected void scale(S s, PoseStack p) { if (s.isBaby) p.scale(0.5F, 0.5F, 0.5F); }
    public void texturemixer$scale(LivingEntityRenderState s, PoseStack p) { scale((S) s, p); }

    public Identifier getTextureLocation(S s) {
        return s instanceof AvatarRenderState a ? a.skin.body().texturePath() : s instanceof Variant v && v.texture != null ? v.texture : fixed;
    }

    void extractRenderState(T e, S s, float t) {
        s.entityType = e.getType();
        s.boundingBoxWidth = e.getBbWidth();
        s.boundingBoxHeight = e.getBbHeight();
        s.isBaby = e.isBaby();
        s.bodyRot = e.yBodyRotO + (e.yBodyRot - e.yBodyRotO) * t;
        if (s instanceof Variant v) v.texture = type == EntityType.PIG ? e.get(DataComponents.PIG_VARIANT).value().texture()
                : type == EntityType.COW ? e.get(DataComponents.COW_VARIANT).value().texture() : null;
    }

    void submit(S s, PoseStack p, SubmitNodeStorage n) {
        p.pushPose();
        p.mulPose(Axis.YP.rotationDegrees(180 - s.bodyRot));
        p.scale(-1, -1, 1);
        scale(s, p);
        p.translate(0, -1.501F, 0);
        n.submitModelPart(model.root(), p, RenderType.entityCutoutNoCull(getTextureLocation(s)), 0xF000F0, OverlayTexture.NO_OVERLAY);
        p.popPose();
    }

    static class Variant extends LivingEntityRenderState {
        Identifier texture;
    }
}
