// Minecraft stand-in.
package net.minecraft.client.entity;

public class ClientMannequin extends net.minecraft.world.entity.LivingEntity {
    public ClientMannequin(net.minecraft.world.level.Level level, net.minecraft.client.renderer.PlayerSkinRenderCache cache) {
        super(net.minecraft.world.entity.EntityType.PLAYER, level);
    }
}
