// Stand-in for Minecraft's LocalPlayer (only the members Texture Mixer calls); not the game's code.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;

public class LocalPlayer extends LivingEntity {
    public LocalPlayer(ClientLevel level) { super(EntityType.PLAYER, level); }
}
