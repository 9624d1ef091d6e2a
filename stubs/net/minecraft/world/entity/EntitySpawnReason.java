// Stand-in for Minecraft's EntitySpawnReason (only the members Texture Mixer calls); not the game's code.
package net.minecraft.world.entity;

public enum EntitySpawnReason { LOAD }
