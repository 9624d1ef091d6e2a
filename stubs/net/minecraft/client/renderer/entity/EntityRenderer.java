// Stand-in for Minecraft, not its code.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.SubmitNodeStorage;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.world.entity.Entity;

public abstract class EntityRenderer<T extends Entity, S extends EntityRenderState> {
    public abstract S createRenderState();
    abstract void extractRenderState(T e, S s, float t);
    abstract void submit(S s, PoseStack p, SubmitNodeStorage n);

    public S createRenderState(T e, float t) {
        S s = createRenderState();
        extractRenderState(e, s, t);
        return s;
    }
}
