// Minecraft stand-in.
package net.minecraft.client.multiplayer;

public class ClientLevel extends net.minecraft.world.level.Level {
    public ClientLevel(net.minecraft.core.RegistryAccess registryAccess) { super(registryAccess); }
}
