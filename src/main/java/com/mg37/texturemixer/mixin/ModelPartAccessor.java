/*
 * Mixin accessor exposing ModelPart's cubes list and children map, so mod code can read a part's
 * boxes and walk its child tree.
 */
package com.mg37.texturemixer.mixin;

import java.util.List;
import java.util.Map;

import net.minecraft.client.model.geom.ModelPart;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/** A model part's cubes and children. */
@Mixin(ModelPart.class)
public interface ModelPartAccessor {
    @Accessor("cubes")
    List<ModelPart.Cube> texturemixer$cubes();

    @Accessor("children")
    Map<String, ModelPart> texturemixer$children();
}
