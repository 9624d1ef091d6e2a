// Stand-in for Minecraft, not its code.
package net.minecraft.client.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class ClientMannequin extends net.minecraft.world.entity.LivingEntity {
    public ClientMannequin(Level level, net.minecraft.client.renderer.PlayerSkinRenderCache cache) { super(EntityType.PLAYER, level); }
}
