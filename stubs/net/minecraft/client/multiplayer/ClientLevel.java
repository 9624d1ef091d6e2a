// Stand-in for Minecraft's ClientLevel (only the members Texture Mixer calls); not the game's code.
package net.minecraft.client.multiplayer;

import net.minecraft.core.RegistryAccess;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
    public ClientLevel(RegistryAccess registryAccess) { super(registryAccess); }
}
