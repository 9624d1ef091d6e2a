// Minecraft stand-in.
package net.minecraft.world.entity.player;

public record PlayerSkin(Texture body, Model model) {
    public record Texture(net.minecraft.resources.Identifier texturePath) { }

    public enum Model { WIDE }
}
