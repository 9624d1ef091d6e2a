// Stand-in for Minecraft's MobRenderer (only the members Texture Mixer calls); not the game's code.
package net.minecraft.client.renderer.entity;

import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;

import org.jetbrains.annotations.Nullable;

/**
 * Stand-in for every mob and player renderer: a body and a head sized from the type; the texture is
 * {@code <ns>:textures/entity/<path>/<path>.png} unless a function reads it from the state (filled by {@code extract}).
 */
public class MobRenderer<T extends LivingEntity, S extends LivingEntityRenderState> extends LivingEntityRenderer<T, S, EntityModel<S>> {
    private final Supplier<S> state;
    private final @Nullable BiConsumer<T, S> extract;
    private final Function<S, Identifier> texture;

    public MobRenderer(EntityType<?> type, Supplier<S> state, @Nullable BiConsumer<T, S> extract, @Nullable Function<S, Identifier> texture) {
        super(boxModel(type));
        Identifier id = EntityType.getKey(type);
        Identifier fixed = id.withPath("textures/entity/" + id.getPath() + "/" + id.getPath() + ".png");
        this.state = state;
        this.extract = extract;
        this.texture = texture != null ? texture : s -> fixed;
    }

    @Override public S createRenderState() { return state.get(); }
    @Override public Identifier getTextureLocation(S state) { return texture.apply(state); }

    @Override
    public void extractRenderState(T entity, S state, float partialTick) {
        super.extractRenderState(entity, state, partialTick);
        if (extract != null) {
            extract.accept(entity, state);
        }
    }

    private static <S extends LivingEntityRenderState> EntityModel<S> boxModel(EntityType<?> type) {
        EntityDimensions size = type.getDimensions();
        float half = size.width() * 8.0F;
        float neck = 24.0F - size.height() * 9.6F;
        float head = Math.min(half, size.height() * 3.2F);
        ModelPart body = new ModelPart(List.of(new ModelPart.Cube(-half, neck, -half, half, 24.0F, half)), Map.of());
        ModelPart top = new ModelPart(List.of(new ModelPart.Cube(-head, -2 * head, -head, head, 0.0F, head)), Map.of());
        top.y = neck;
        return new EntityModel<>(new ModelPart(List.of(), Map.of("body", body, "head", top)));
    }
}
