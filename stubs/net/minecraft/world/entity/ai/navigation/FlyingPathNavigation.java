// Minecraft stand-in.
package net.minecraft.world.entity.ai.navigation;

public class FlyingPathNavigation extends net.minecraft.world.entity.Mob.PathNavigation { }
