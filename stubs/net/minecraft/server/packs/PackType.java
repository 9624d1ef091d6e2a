// Minecraft stand-in.
package net.minecraft.server.packs;

/**
 * Only CLIENT_RESOURCES here; real Minecraft also has SERVER_DATA.
 */
public enum PackType { CLIENT_RESOURCES }
