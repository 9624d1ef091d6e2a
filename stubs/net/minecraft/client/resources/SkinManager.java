// Stand-in for Minecraft, not its code.
package net.minecraft.client.resources;

import com.mojang.authlib.GameProfile;
import java.util.Optional;
import java.util.concurrent.CompletableFuture;
import net.minecraft.world.entity.player.PlayerSkin;

public class SkinManager {
    public CompletableFuture<Optional<PlayerSkin>> get(GameProfile profile) { return CompletableFuture.completedFuture(Optional.of(DefaultPlayerSkin.getDefaultSkin())); }
}
