// Stand-in for Minecraft's ClientMannequin (only the members Texture Mixer calls); not the game's code.
package net.minecraft.client.entity;

import net.minecraft.client.renderer.PlayerSkinRenderCache;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

/** A player-shaped entity (of type PLAYER here), drawn by the player renderer. */
public class ClientMannequin extends LivingEntity {
    public ClientMannequin(Level level, PlayerSkinRenderCache cache) { super(EntityType.PLAYER, level); }
}
