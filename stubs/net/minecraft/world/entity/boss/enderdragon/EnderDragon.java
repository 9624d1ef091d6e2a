// Minecraft stand-in.
package net.minecraft.world.entity.boss.enderdragon;

public interface EnderDragon { }
