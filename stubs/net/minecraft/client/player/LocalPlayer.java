// Stand-in for Minecraft, not its code.
package net.minecraft.client.player;

public class LocalPlayer extends net.minecraft.world.entity.LivingEntity {
    public LocalPlayer(net.minecraft.client.multiplayer.ClientLevel level) { super(net.minecraft.world.entity.EntityType.PLAYER, level); }
}
