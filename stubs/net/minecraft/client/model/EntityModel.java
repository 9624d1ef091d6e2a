// Stand-in for Minecraft, not its code.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.state.EntityRenderState;

public record EntityModel<S extends EntityRenderState>(ModelPart root) { }
