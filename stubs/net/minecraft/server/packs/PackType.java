// Stand-in for Minecraft, not its code.
package net.minecraft.server.packs;

public enum PackType { CLIENT_RESOURCES }
