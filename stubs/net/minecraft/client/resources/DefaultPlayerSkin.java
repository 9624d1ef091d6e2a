// Minecraft stand-in.
package net.minecraft.client.resources;

import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.player.PlayerSkin;

public class DefaultPlayerSkin {
    public static PlayerSkin getDefaultSkin() {
        return new PlayerSkin(new PlayerSkin.Texture(Identifier.withDefaultNamespace("textures/entity/player/wide/steve.png")), PlayerSkin.Model.WIDE);
    }
}
