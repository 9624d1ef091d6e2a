// Stand-in for Minecraft, not its code.
package net.minecraft.world.entity.monster;

public interface Ghast { }
