/*
 * Mixin accessor that returns the dispatcher's playerSkinRenderCache field, giving code outside
 * EntityRenderDispatcher a way to reach the player skin render cache it holds.
 */
package com.mg37.texturemixer.mixin;

import net.minecraft.client.renderer.PlayerSkinRenderCache;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/** Skin render cache access. */
@Mixin(EntityRenderDispatcher.class)
public interface EntityRenderDispatcherAccessor {
    @Accessor("playerSkinRenderCache")
    PlayerSkinRenderCache texturemixer$playerSkinRenderCache();
}
