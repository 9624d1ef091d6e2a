// Stand-in for Minecraft, not its code.
package net.minecraft.world.entity.player;

import net.minecraft.core.ClientAsset;

public record PlayerSkin(ClientAsset.Texture body, Model model) {
    public enum Model { WIDE }
}
