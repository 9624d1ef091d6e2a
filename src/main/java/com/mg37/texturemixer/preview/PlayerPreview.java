package com.mg37.texturemixer.preview;

import com.mg37.texturemixer.mixin.EntityRenderDispatcherAccessor;
import com.mojang.authlib.GameProfile;

import java.util.Optional;
import java.util.concurrent.CompletableFuture;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.ClientMannequin;
import net.minecraft.client.renderer.PlayerSkinRenderCache;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.state.AvatarRenderState;
import net.minecraft.client.resources.DefaultPlayerSkin;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.PlayerSkin;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

/**
 * Builds the player mannequin used for previews and its skin.
 *
 * <p>The skin lookup is started once and reused afterwards, so {@link #skinModel} and the render
 * state's skin come from the same lookup.
 */
public final class PlayerPreview {
    @Nullable
    private static CompletableFuture<Optional<PlayerSkin>> skin;

    private PlayerPreview() {
    }

    /** Creates a mannequin entity using the dispatcher's player skin render cache. */
    public static Entity createEntity(final Level level) {
        final Minecraft minecraft = Minecraft.getInstance();
        final PlayerSkinRenderCache cache =
                ((EntityRenderDispatcherAccessor) minecraft.getEntityRenderDispatcher()).texturemixer$playerSkinRenderCache();
        return new ClientMannequin(level, cache);
    }

    /** The local player's game profile. */
    private static GameProfile profile() {
        return Minecraft.getInstance().getGameProfile();
    }

    /** The model type of the current preview skin. */
    public static Object skinModel() {
        // Reports the default skin's model until the lookup finishes.
        return skin().model();
    }

    /** Whether the given type is the player entity type. */
    public static boolean isPlayer(@Nullable final EntityType<?> type) {
        // A null type returns false.
        return type == EntityType.PLAYER;
    }

    /** The local player's skin once loaded, otherwise the default skin. */
    public static PlayerSkin skin() {
        final Minecraft minecraft = Minecraft.getInstance();
        // The lookup starts only on the first call; later calls just poll the same future.
        if (skin == null) {
            try {
                skin = minecraft.getSkinManager().get(profile());
            } catch (RuntimeException e) {
                // Fall back to the default skin if the lookup fails.
                skin = CompletableFuture.completedFuture(Optional.empty());
            }
        }
        // getNow never blocks; while the lookup is pending it returns null and the default skin is
        // used, so the result can change between calls.
        final Optional<PlayerSkin> loaded = skin.getNow(null);
        return loaded != null && loaded.isPresent() ? loaded.get() : DefaultPlayerSkin.getDefaultSkin();
    }

    /**
     * Creates a player render state from the given renderer, or from the dispatcher's renderer for
     * the preview skin when none is given.
     */
    public static AvatarRenderState create(@Nullable final EntityRenderer<?, ?> renderer) {
        // key carries the skin so the dispatcher can pick the renderer that matches it.
        final AvatarRenderState key = new AvatarRenderState();
        key.skin = skin();
        final EntityRenderer<?, ?> used = renderer != null
                ? renderer : Minecraft.getInstance().getEntityRenderDispatcher().getRenderer(key);
        // If the renderer's state is not an AvatarRenderState, key itself is returned.
        final AvatarRenderState state = used.createRenderState() instanceof AvatarRenderState s ? s : key;
        // Keep the preview skin even when the renderer supplies its own state.
        state.skin = key.skin;
        final EntityType<?> type = EntityType.PLAYER;
        state.entityType = type;
        final EntityDimensions dimensions = type.getDimensions();
        state.boundingBoxWidth = dimensions.width();
        state.boundingBoxHeight = dimensions.height();
        state.showCape = false;
        return state;
    }
}
