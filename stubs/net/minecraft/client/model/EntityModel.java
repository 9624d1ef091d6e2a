// Stand-in for Minecraft's EntityModel (only the members Texture Mixer calls); not the game's code.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.state.EntityRenderState;

public class EntityModel<S extends EntityRenderState> {
    protected final ModelPart root;

    public EntityModel(ModelPart root) { this.root = root; }
    public ModelPart root() { return root; }
}
