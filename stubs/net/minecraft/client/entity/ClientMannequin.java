// Stand-in for Minecraft, not its code.
package net.minecraft.client.entity;

import net.minecraft.client.renderer.PlayerSkinRenderCache;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class ClientMannequin extends LivingEntity {
    public ClientMannequin(Level l, PlayerSkinRenderCache c) { super(EntityType.PLAYER, l); }
}
