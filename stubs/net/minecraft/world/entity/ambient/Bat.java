// Minecraft stand-in.
package net.minecraft.world.entity.ambient;

public interface Bat { }
