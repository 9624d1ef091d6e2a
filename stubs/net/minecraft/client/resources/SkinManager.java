// Stand-in for Minecraft's SkinManager (only the members Texture Mixer calls); not the game's code.
package net.minecraft.client.resources;

import com.mojang.authlib.GameProfile;

import java.util.Optional;
import java.util.concurrent.CompletableFuture;

import net.minecraft.world.entity.player.PlayerSkin;

/** Offline: every profile has the default skin, at once. */
public class SkinManager {
    public CompletableFuture<Optional<PlayerSkin>> get(GameProfile profile) { return CompletableFuture.completedFuture(Optional.of(DefaultPlayerSkin.getDefaultSkin())); }
}
