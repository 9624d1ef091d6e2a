// Stand-in for Minecraft's PackType (only the members Texture Mixer calls); not the game's code.
package net.minecraft.server.packs;

public enum PackType {
    CLIENT_RESOURCES, SERVER_DATA;

    public String getDirectory() { return this == CLIENT_RESOURCES ? "assets" : "data"; }
}
