/*
 * Mixin accessor that adds a setter for Entity's wasTouchingWater field, so callers can set that
 * flag directly on an entity.
 */
package com.mg37.texturemixer.mixin;

import net.minecraft.world.entity.Entity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/** Entity's touching-water flag. */
@Mixin(Entity.class)
public interface EntityAccessor {
    @Accessor("wasTouchingWater")
    void texturemixer$setWasTouchingWater(boolean touching);
}
