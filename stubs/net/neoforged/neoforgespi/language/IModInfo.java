// Stand-in for NeoForge's IModInfo (only the members Texture Mixer calls); not the game's code.
package net.neoforged.neoforgespi.language;

public interface IModInfo {
    String getModId();
}
