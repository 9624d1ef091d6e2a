// Stand-in for Minecraft, not its code.
package net.minecraft.client.resources;

import net.minecraft.core.ClientAsset;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.player.PlayerSkin;

public class DefaultPlayerSkin {
    public static PlayerSkin getDefaultSkin() {
        return new PlayerSkin(new ClientAsset.ResourceTexture(Identifier.withDefaultNamespace("entity/player/wide/steve")), PlayerSkin.Model.WIDE);
    }
}
