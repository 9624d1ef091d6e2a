// Stand-in for Minecraft's PlayerSkin (only the members Texture Mixer calls); not the game's code.
package net.minecraft.world.entity.player;

import net.minecraft.core.ClientAsset;

public record PlayerSkin(ClientAsset.Texture body, Model model) {
    public enum Model { SLIM, WIDE }
}
