// Stand-in for Minecraft, not its code.
package net.minecraft.world.entity.boss.enderdragon;

public interface EnderDragon { }
