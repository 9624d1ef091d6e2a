// Stand-in for Minecraft's DefaultPlayerSkin (only the members Texture Mixer calls); not the game's code.
package net.minecraft.client.resources;

import net.minecraft.core.ClientAsset;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.player.PlayerSkin;

public final class DefaultPlayerSkin {
    private static final PlayerSkin STEVE = new PlayerSkin(
            new ClientAsset.ResourceTexture(Identifier.withDefaultNamespace("entity/player/wide/steve")), PlayerSkin.Model.WIDE);

    private DefaultPlayerSkin() { }

    /** Steve: {@code minecraft:textures/entity/player/wide/steve.png}. */
    public static PlayerSkin getDefaultSkin() { return STEVE; }
}
