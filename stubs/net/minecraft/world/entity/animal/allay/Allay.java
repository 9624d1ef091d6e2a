// Minecraft stand-in.
package net.minecraft.world.entity.animal.allay;

public interface Allay { }
