// Minecraft stand-in.
package net.minecraft.world.entity.boss.wither;

public interface WitherBoss { }
