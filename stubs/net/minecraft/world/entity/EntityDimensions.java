// Stand-in for Minecraft's EntityDimensions (only the members Texture Mixer calls); not the game's code.
package net.minecraft.world.entity;

public record EntityDimensions(float width, float height) { }
