// Stand-in for Minecraft, not its code.
package net.minecraft.client.resources;

import java.util.Optional;
import java.util.concurrent.CompletableFuture;

public class SkinManager {
    public CompletableFuture<Optional<net.minecraft.world.entity.player.PlayerSkin>> get(com.mojang.authlib.GameProfile profile) {
        return CompletableFuture.completedFuture(Optional.of(DefaultPlayerSkin.getDefaultSkin()));
    }
}
