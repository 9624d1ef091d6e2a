// Minecraft stand-in.
package net.minecraft.world.entity.monster;

public interface Blaze { }
